/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 lowercase hex
 * characters. Both checked exceptions are rethrown unchecked, since Java platforms are required to
 * provide MD5 and UTF-8.
 */
package cn.com.galvevio.core.base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class Md5Encrypt {

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * 对字符串（UTF-8）取 MD5
	 * 
	 * @param text
	 * @return 32 位小写十六进制字符串
	 */
	public static String md5(String text) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			byte[] bytes = digest.digest(text.getBytes("UTF-8"));
			char[] out = new char[bytes.length * 2];
			for (int i = 0; i < bytes.length; i++) {
				// Each byte gives two characters, high nibble first; the & 0x0F drops the sign
				// bits the shift copies in, so byte 0xAB (-85) yields "ab".
				out[i * 2] = HEX_DIGITS[(bytes[i] >> 4) & 0x0F];
				out[i * 2 + 1] = HEX_DIGITS[bytes[i] & 0x0F];
			}
			return new String(out);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException(e);
		}
	}
}
