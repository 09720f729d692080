/*
 * Encrypts and decrypts bytes with a cipher obtained through the Java crypto API, using a
 * DESKeySpec built from the key bytes. The byte-array encrypt and decrypt build a fresh key and
 * Cipher on every call. The String overloads wrap them, Base64-encoding the ciphertext after
 * encryption and decoding it before decryption. They print the stack trace and return null on any
 * failure. bytesTo16HexString separately renders bytes as lowercase hex.
 */
package com.weltetia.jdma.secure;

import app.core.StringDecoder;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * 本工具类提供加解密功能
 * 加密使用DES算法及base64编码和解码
 *
 */
public class DesUtil {

	public final static String DES = StringDecoder.decode("");
	public final static String PADDING = StringDecoder.decode("");

	/**
	 * 解密函数
	 *
	 * @param src 密文的字节数组
	 * @param key 密匙数据
	 * @throws Exception
	 */
	public static byte[] decrypt(byte[] src, byte[] key) throws Exception {
		// The key must hold at least 8 bytes, since DESKeySpec uses only the first 8 and rejects
		// shorter arrays.
		SecureRandom sr = new SecureRandom();
		// 从原始密匙数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(key);
		// 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
		SecretKey securekey = keyFactory.generateSecret(dks);
		// Cipher对象实际完成解密操作
		Cipher cipher = Cipher.getInstance(PADDING);
		// 用密匙初始化Cipher对象
		cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
		// The whole input is processed in one doFinal call, so any failure reaches the caller as
		// an exception.
		return cipher.doFinal(src);
	}

	/**
	 * 加密函数
	 *
	 * @param src 需要加密的字节数组
	 * @param key 密匙数据
	 * @throws Exception
	 */
	public static byte[] encrypt(byte[] src, byte[] key) throws Exception {
		SecureRandom sr = new SecureRandom();
		// 从原始密匙数据创建DESKeySpec对象
		DESKeySpec dks = new DESKeySpec(key);
		// 创建一个密匙工厂，然后用它把DESKeySpec转换成SecretKey对象
		SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
		SecretKey securekey = keyFactory.generateSecret(dks);
		// Cipher对象实际完成加密操作
		Cipher cipher = Cipher.getInstance(PADDING);
		// 用密匙初始化Cipher对象
		cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
		return cipher.doFinal(src);
	}

	public static void main(String[] args) {
		System.out.println(decrypt(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")));
	}

	/**
	 * Ciphertext, password and the plaintext result all use the platform default charset; the
	 * three-argument overload lets the caller pick the result charset.
	 */
	public static final String decrypt(String datasource, String password) {
		try {
			return new String(decrypt(Base64.decode(datasource.getBytes()), password.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null stands for any failure, such as bad Base64 or a key that is too short.
		return null;
	}

	public static final String encrypt(String datasource, String password) {
		try {
			// Plaintext is encoded with a fixed named charset while the password uses the platform
			// default charset.
			return Base64.encodeBytes(encrypt(datasource.getBytes(StringDecoder.decode("")), password.getBytes()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static final String decrypt(String datasource, String password, String charsetName) {
		try {
			return new String(decrypt(Base64.decode(datasource.getBytes()), password.getBytes()), charsetName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 字节流转十六进制字符串数据.
	 * @param bytes
	 * @return String
	 */
	public static String bytesTo16HexString(byte[] bytes) {
		StringBuilder str = new StringBuilder("");
		// Null and empty input both yield an empty string.
		if (bytes == null || bytes.length <= 0) {
			return "";
		}

		// Each byte is masked with 0xff so negatives map to 0..255, then left-padded to two
		// digits; bytes 0x0A and 0xFF give "0aff".
		for (int i = 0; i < bytes.length; i++) {
			String s = Integer.toHexString(bytes[i] & 0xff);
			if (s.length() < 2) {
				str.append(0);
			}
			str.append(s);
		}
		return str.toString();
	}
}
