/*
 * Loads Resources and PackageInfo from an APK file on disk, and collects the signing certificates
 * of its JAR entries. getResourcesFromApk first asks PackageManager for resources, using the
 * archive's ApplicationInfo with its source dirs pointed at the path. If that fails it falls back
 * to createResourcesForPath, which builds an AssetManager through the method looked up once in the
 * static block. getApkPackageInfo fills in signatures through ApkSignatures when GET_SIGNATURES
 * was requested but the parsed info has none. ApkSignatures reads every checked entry in full so
 * the JarFile can verify it, requires all those entries to share one certificate set, and shares a
 * read buffer between calls through a weak reference guarded by a lock.
 */
package com.kepler.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import app.core.StringDecoder;

public class ApkResources {
	/**
	 * Both reflective handles are set once in the static block; if the lookup throws,
	 * addAssetPathMethod stays null and createResourcesForPath returns null without trying.
	 */
	public static Class<AssetManager> assetManagerClass = null;
	public static Method addAssetPathMethod = null;

	static {

		try {
			assetManagerClass = AssetManager.class;
			// getDeclaredMethod also finds non-public methods; the method name comes from
			// StringDecoder and must take exactly one String parameter.
			addAssetPathMethod = AssetManager.class.getDeclaredMethod(StringDecoder.getString("ABALLAAbOhU+BQYH"), String.class);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the path is not an existing regular file; otherwise returns resources from
	 * the PackageManager route, or from the reflective fallback when that route yields nothing.
	 */
	public static Resources getResourcesFromApk(Context currentContext, String apkPath) {
		if (!isValidFile(apkPath)) {
			return null;
		}
		PackageInfo info = currentContext.getPackageManager().getPackageArchiveInfo(apkPath, 0);

		// getPackageArchiveInfo gives null when the file cannot be parsed as a package, which
		// skips straight to the fallback on the last line.
		ApplicationInfo appInfo = info == null ? null : info.applicationInfo;
		
		Resources res = null;
		if (appInfo != null) {
			// Both source dirs are set to the archive path so getResourcesForApplication opens
			// this file for its assets.
			appInfo.sourceDir = apkPath;
			appInfo.publicSourceDir = apkPath;

			try {
				res = currentContext.getPackageManager().getResourcesForApplication(appInfo);
			} catch (PackageManager.NameNotFoundException e) { 
				e.printStackTrace();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}

		// The fallback runs when appInfo was null, when the lookup threw, or when it returned
		// null.
		return (res == null) ? createResourcesForPath(currentContext, apkPath): res;
	}
	
	public static PackageInfo getApkInfo(Context currentContext, String apkPath) {
		return getApkPackageInfo(currentContext, apkPath, 0);
	}

	/**
	 * Returns null when the reflective handles are missing, the path is invalid, or any step below
	 * throws.
	 */
	public static Resources createResourcesForPath(Context currentContext, String apkPath) {
		Resources res = null;
		if(assetManagerClass != null && addAssetPathMethod != null) {
			if (!isValidFile(apkPath)) {
				return null;
			}
			try {
				AssetManager assets = (AssetManager) assetManagerClass.newInstance();
				// The path is wrapped in an Object[] so that invoke takes the array as its
				// argument list and passes the path as the single String parameter.
				Object[] assetPaths = new Object[1];
				assetPaths[0] = apkPath;
				addAssetPathMethod.invoke(assets, assetPaths);
				
				// Metrics and configuration come from the caller's own resources, so qualified
				// resources in the APK resolve as they would for the calling app.
				DisplayMetrics metrics = currentContext.getResources().getDisplayMetrics();
				Configuration config = currentContext.getResources().getConfiguration();
				res = new Resources(assets, metrics, config);
		
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (InstantiationException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		return res;
	}
	
	/**
	 * flags go straight to getPackageArchiveInfo; null is returned for an invalid path or an
	 * unparseable archive.
	 */
	public static PackageInfo getApkPackageInfo(Context context, String pathToApk,int flags) {
		if (!isValidFile(pathToApk)) {
			return null;
		}
		// get package info
		PackageInfo info = context.getPackageManager().getPackageArchiveInfo(pathToApk, flags);
		if (info == null) {
			return null;
		}
		
		// For example, with flags = GET_SIGNATURES and no signatures from the parser, the
		// certificates are read from the JAR itself; the result can still be null.
		if ((flags & PackageManager.GET_SIGNATURES) != 0 && info.signatures == null) {
			info.signatures = ApkSignatures.getSignatures(pathToApk);	
		}
		return info;
	}
	
	/**
	 * True only for a non-null, non-empty path naming an existing regular file; a directory gives
	 * false.
	 */
	public static boolean isValidFile(String pathToApk) {
		boolean result = false;
		if(pathToApk != null && pathToApk.length() != 0) {
			File f = new File(pathToApk);
			if (f != null && f.exists() && f.isFile()) {
				result = true;
			}
		}
		return result;
	}

	
	public static class ApkSignatures  {
		
		/**
		 * Not used by the signature methods shown here.
		 */
		public static final String[] defaultExcludes  = { StringDecoder.getString("IBoLHxwBOywPChsJDBcVWhcAHw==")  };
		
		/**
		 * Passed to entriesOf when collectExtras is true, and entriesOf then enumerates only the
		 * entries with these names rather than leaving them out.
		 */
		public static final String  extraExcludes[] = { StringDecoder.getString("IBoLHxwBOywPChsJDBcVWhcAHw=="), StringDecoder.getString("AhgOHgANLE8KAQo=")  };
		
		/**
		 * Guards every read and write of bufferRef.
		 */
		public static final Object lock = new Object();
		
		/**
		 * Read buffer, kept between calls for reuse.
		 */
		public static WeakReference<byte []> bufferRef;
		
		/**
		 * Passes no name list, so every entry in the archive is checked.
		 */
		public static Signature[] getSignatures(String pathToApk)  {
			return getSignaturesWithExcludes(pathToApk,false);
		}
		
		/**
		 * Same test as ApkResources.isValidFile.
		 */
		public static boolean isExistingFile(String path) {
			boolean result = false;
			if( path != null && path.length() != 0 ) {
				File f = new File(path);
				if( f != null && f.exists() && f.isFile())   
					return true;
			}
			return result;
		}
		
		public static Signature[] getSignaturesWithExcludes(String pathToApk,boolean collectExtras) {
			return collectSignatures(pathToApk, collectExtras ? extraExcludes : null );
		}

		
		/**
		 * Returns one Signature per certificate of the first signed entry. Returns null if the
		 * file is missing, if any checked entry has no certificates, if certificate sets differ,
		 * if no entry was checked, or if reading fails.
		 */
		public static Signature[] collectSignatures(String pathToApk, String... ignoreList) {
					
			if (! isExistingFile(pathToApk)) {
				return null;
			}
			WeakReference<byte[]> readBufferRef;

			byte[] readBuffer  = null;

			// Borrow the cached buffer. If the GC has cleared it, or no buffer was ever cached,
			// allocate 8192 bytes with a fresh weak reference to hand back later.
			synchronized (lock) {
				readBufferRef = bufferRef;
				if (readBufferRef != null) {
					bufferRef = null;
					readBuffer = readBufferRef.get();
				}
				if (readBuffer == null) {
					readBuffer = new byte[8192];
					readBufferRef = new WeakReference<byte[]>(readBuffer);
				}
			}
			
			Certificate[] certs = null;

			try {
				JarFile jarFile = new JarFile(pathToApk);
				Enumeration<JarEntry> en = entriesOf(jarFile,ignoreList);
				while (en.hasMoreElements()) {
					JarEntry je = en.nextElement();
					// Named lookups through JarEntryIterator yield null for names absent from the
					// archive; directories carry no certificates.
					if (je == null || je.isDirectory()) {
						continue;
					}
					final String entryName = je.getName();
					// Entries whose names start with this prefix are skipped without a certificate
					// check.
					if (entryName.startsWith(StringDecoder.getString("LDE7LF4hESdB")))  {
						continue;
					}

					// We must read the stream for the JarEntry to retrieve
					// its certificates.
					Certificate[] localCerts = readCertificates(jarFile, je, readBuffer);
					// A single unsigned entry rejects the whole archive; the JarFile is closed
					// before returning.
					if (localCerts == null) {
						Log.e(StringDecoder.getString("IhEdGRoONgIPEBcc"), StringDecoder.getString("Jx0DCFM=") + pathToApk +  StringDecoder.getString("QRwOHlMGMEENAQAbAAIIFw4ZFht/ABpEFwEdFhhU")
									+ entryName + StringDecoder.getString("WlQGCh0HLQgAA1M="));
						jarFile.close();
						return null;
					} else if (certs == null) {
						// The first signed entry's certificates become the reference set for all
						// later entries.
						certs = localCerts;
					} else {
						/*
						 * Ensure all certificates match.
						 */
						for (int i = 0; i < certs.length; i++) {
							boolean found = false;
							for (int j = 0; j < localCerts.length; j++) {
								if (certs[i]!=null && certs[i].equals(localCerts[j])) {
									found = true;
									break;
								}
							}
							if (!found  || certs.length != localCerts.length ) {
								Log.e(StringDecoder.getString("IhEdGRoONgIPEBcc"), StringDecoder.getString("Jx0DCFM=") + pathToApk	 +  StringDecoder.getString("QRwOHlMFNhIDBQYMAQEFVAwIARw2BwcHExsMF0EVG00WBisTF0Q=")
											+ entryName + StringDecoder.getString("WlQGCh0HLQgAA1M="));
								jarFile.close();
								return null;
							}
						}
					}
				}
				jarFile.close();
				
				synchronized (lock) {
					// The buffer goes back to the cache only here, so after an early return or an
					// exception the next call allocates a new buffer.
					bufferRef = readBufferRef;
				}

				// certs stays null when every entry was skipped or the name list matched nothing.
				if (certs != null && certs.length > 0) {
					final int N = certs.length;
					Signature[] sigs = new Signature[certs.length];
					for (int i = 0; i < N; i++) {
						// getEncoded can throw CertificateEncodingException, which the catch below
						// logs before returning null.
						sigs[i] = new Signature(certs[i].getEncoded());
					}
					return sigs;
				} else {
					Log.e(StringDecoder.getString("IhEdGRoONgIPEBcc"), StringDecoder.getString("Jx0DCFM=") + pathToApk + StringDecoder.getString("QRwOHlMGMEENAQAbAAIIFw4ZFhtkQQcDHAAbDQ8TTg=="));
					return null;
				}
			} catch (CertificateEncodingException e) {
				Log.w(StringDecoder.getString("IhEdGRoONgIPEBcc"), StringDecoder.getString("JAwMCAMcNg4ARAAKCAAIGghN") + pathToApk, e);
				return null;
			} catch (IOException e) {
				Log.w(StringDecoder.getString("IhEdGRoONgIPEBcc"), StringDecoder.getString("JAwMCAMcNg4ARAAKCAAIGghN") + pathToApk, e);
				return null;
			} catch (RuntimeException e) {
				Log.w(StringDecoder.getString("IhEdGRoONgIPEBcc"), StringDecoder.getString("JAwMCAMcNg4ARAAKCAAIGghN") + pathToApk, e);
				return null;
			}
		}

		
		/**
		 * Reads the entry to the end into readBuffer and discards the bytes, because
		 * JarEntry.getCertificates only reports certificates once the whole stream has been read.
		 * Returns null on a read failure or for an unsigned entry.
		 */
		public static Certificate[] readCertificates(JarFile jarFile,JarEntry je,byte[] readBuffer) {

			BufferedInputStream is = null;

			try {
				is = new BufferedInputStream(jarFile.getInputStream(je));
				while (is.read(readBuffer, 0, readBuffer.length) != -1) {
					// read to the end so the entry's certificates become available
				}
				return je != null ? je.getCertificates() : null;
			} catch (IOException e) {
				Log.w(StringDecoder.getString("IhEdGRoONgIPEBcc"), StringDecoder.getString("JAwMCAMcNg4ARAAKCAAIGghN") + je.getName() + StringDecoder.getString("QR0BTQ==") + jarFile.getName(), e);
			} catch (RuntimeException e) {
				Log.w(StringDecoder.getString("IhEdGRoONgIPEBcc"), StringDecoder.getString("JAwMCAMcNg4ARAAKCAAIGghN") + je.getName() + StringDecoder.getString("QR0BTQ==") + jarFile.getName(), e);
			} finally {
				if (is != null) {
					try {
						is.close();
					} catch (Exception e) {
						Log.w(StringDecoder.getString("IhEdGRoONgIPEBcc"), StringDecoder.getString("IhgAHhZIFjJOIQoMDBQVHQAD") + je.getName() +
									StringDecoder.getString("QR0BTQ==") + jarFile.getName(), e);
					}
				}
			}
			return null;
		}

		
		/**
		 * Returns an enumeration over the entries of <i>jarFile</i> named in
		 * <i>ignoreList</i>, or over all its entries when the list is null or empty.
		 * 
		 * @param jarFile
		 *            	JAR file to interrogate
		 * @param ignoreList
		 *            	names of the entries to enumerate
		 */
		public static Enumeration<JarEntry> entriesOf(JarFile jarFile , String... ignoreList) {
			if( ignoreList == null || ignoreList.length == 0 ) 
				return jarFile.entries();
			else 
			 return new JarEntryIterator(jarFile,ignoreList);
		}
	
		
		/**
		 * Enumerates the JAR entries with the given names, in order.
		 */
		public static class JarEntryIterator implements Enumeration {
			
			/**
			 * Enumerates only the entries whose names are in entryNames, which is the reverse of
			 * an exclusion.
			 */
			public final JarFile  jarFile;
			
			public final String   entryNames[];
			
			/**
			 * Position of the next name to look up; only nextJarEntry advances it.
			 */
			public int index = 0;
			
			public JarEntryIterator(JarFile jarFile, String ... entryNames ) { 
				this.jarFile = jarFile;
				this.entryNames = entryNames; 
			}
			
	        /**
	         * Answers the entry for the next name in the list.
	         */
			public JarEntry nextJarEntry() {
				// getJarEntry returns null for a name not in the archive. Calling this past the
				// end throws ArrayIndexOutOfBoundsException, so callers check hasMoreElements
				// first.
				return jarFile.getJarEntry(entryNames[index++]);
	        }
			
	        /**
	         * Answers whether names remain in the list.
	         * 
	         * @see java.util.Enumeration#hasMoreElements
	         */
			@Override
			public boolean hasMoreElements() {
				return index < entryNames.length;
			}

	        /**
	         * Returns the next object in the Enumeration.
	         * 
	         * @return the next object in the Enumeration.
	         * @see java.util.Enumeration#nextElement
	         */
			@Override
			public Object nextElement()  {
				return nextJarEntry();
			}
			
		}


	}

}
