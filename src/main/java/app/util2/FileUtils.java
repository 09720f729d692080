package app.util2;

import android.content.Context;

import app.core.StringDecoder;
import app.buoy.log.Logger;
import app.storage2.StoragePaths;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File Utilities class
 */
public class FileUtils {

	/**
	 * Deletes the app's root storage directory under the files directory.
	 * <p>{@link StoragePaths.Dirs#rootDir}
	 */
	public static synchronized void clearAppCache(Context context) {
		if (context == null)
			return;
		Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
		File cacheDir = new File(context.getFilesDir().getPath() + StoragePaths.Dirs.rootDir);
		deleteRecursive(cacheDir);
	}

	/**
	 * Safe Deletion
	 */
	public static void deleteFile(File target) {
		deleteRecursive(target);
	}

	/**
	 * Cleans the given directory: files without one of the two known endings are deleted,
	 * files with them are deleted once the timestamp in their name is at least seven days old.
	 */
	public static void cleanStaleFiles(String directoryPath) {
		File directory = new File(directoryPath);
		File[] files = directory.listFiles();

		if (files == null) {
			return;
		}

		for (File file : files) {
			String fileName = file.getName();
			boolean isDelete = false;
			String removeLog;
			if (!fileName.endsWith(StringDecoder.decode("")) && !fileName.endsWith(StringDecoder.decode(""))) {
				// Files without a known ending are deleted directly
				isDelete = file.delete();
				removeLog = StringDecoder.decode("") + fileName;
			} else {
				// This one file is always kept
				if (StringDecoder.decode("").equals(fileName))
					continue;
				// The timestamp is the last separated part of the name before the extension
				String[] parts = fileName.substring(0, fileName.lastIndexOf(StringDecoder.decode(""))).split(StringDecoder.decode(""));
				removeLog = StringDecoder.decode("");
				String fileDate = parts[parts.length - 1].trim();
				long fileTimestamp = parseTimestamp(fileDate);
				// 7 days => 1000 * 60 * 60 * 24 * 7 => 604800000
				if ((System.currentTimeMillis() - fileTimestamp) >= 604800000L) {
					isDelete = file.delete();
				}
			}

			if (isDelete) {
				Logger.info(StringDecoder.decode(""), removeLog);
			}
		}
	}

	public static long parseTimestamp(String timestampStr) {
		String pattern = StringDecoder.decode("");
		SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
		try {

			Date parsedDate = dateFormat.parse(timestampStr);
			return parsedDate != null ? parsedDate.getTime() : 0;
		} catch (ParseException e) {

			Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
			return 0;
		}
	}


	public static void deleteRecursive(File file) {

		if (file == null)
			return;

		var logDetails = StringDecoder.decode("");
		var isFileDelete = true;

		if (file.exists()) {
			if (file.isFile()) {

				// Delete a single file
				isFileDelete = file.delete();
			} else if (file.isDirectory()) {

				// Delete a folder
				String[] files = file.list();

				if (files == null) {
					isFileDelete = file.delete();
				} else {
					// Delete all child items
					for (String temp : files) {
						File fileDelete = new File(file, temp);
						deleteRecursive(fileDelete);
					}

					isFileDelete = file.delete();
				}
			}

			if (!isFileDelete) {
				Logger.warn(StringDecoder.decode(""), logDetails);
			}
		}
	}
}
