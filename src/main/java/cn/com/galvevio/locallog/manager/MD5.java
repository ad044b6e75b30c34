package cn.com.galvevio.locallog.manager;

import cn.com.galvevio.core.base64.Md5Encrypt;

/**
 * MD5 摘要，由 Md5Encrypt 计算
 */
public class MD5 {

	/**
	 * @param is32 true 返回 32 位；false 返回中间 16 位（第 8 到 24 位）
	 * @return 小写十六进制字符串
	 */
	public static String EncoderByMD5(String str, boolean is32) {
		String md5 = Md5Encrypt.md5(str);
		// Indices 8 to 24 exclusive give 16 characters from a 32-character digest.
		return is32 ? md5 : md5.substring(8, 24);
	}
}
