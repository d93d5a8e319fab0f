/*
 * Builds the path by joining the external storage root and dirName; the directory itself is not
 * created.
 */
package com.cyviren.perfecttools.zhslm.utils;

import android.os.Environment;

/** SD卡目录工具 */
public class MEnvironmentUtil {
	/** SD卡上名为 dirName 的目录路径 */
	public static String getSdcardDirectory(String dirName) {
		return Environment.getExternalStorageDirectory().getPath() + "/" + dirName;
	}
}
