/*
 * Reads an asset fully into memory and decodes it as UTF-8.
 */
package cn.com.galvevio.core.util.io;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写
 */
public class FileUtils {

	/**
	 * 读取 assets 下文件的全部内容（UTF-8）
	 * 
	 * @return 读取失败时返回 null
	 */
	public static String getAssetFileContent(Context context, String assetName) {
		InputStream in = null;
		try {
			in = context.getAssets().open(assetName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// Reads in 4096-byte chunks until read returns -1, copying only the bytes actually
			// read each time.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (in != null) {
				try {
					// The finally block closes the stream on both the success and failure paths; a
					// failed close is ignored because the result is already decided.
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}
