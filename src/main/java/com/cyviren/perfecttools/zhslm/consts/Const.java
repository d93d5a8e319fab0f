/*
 * Builds the app's storage paths once, when the class is first loaded: a base directory from
 * MEnvironmentUtil, then download, screenshot and log folders appended to it.
 */
package com.cyviren.perfecttools.zhslm.consts;

import com.cyviren.perfecttools.zhslm.utils.MEnvironmentUtil;

/**
 * SDCARD_AP_BASE is not a compile-time constant, so it and the three paths built on it are
 * computed at class initialization and stay fixed for the process.
 */
public class Const {

	/** 日志Tag */
	public static final String TAG = Const.class.getSimpleName();
	/**SD卡目录  需要后期更改名字*/
	public static final String SDCARD_DIR="wangyouzhushou";
	
	/** SD卡-APP应用主目录 */
	public static final String SDCARD_AP_BASE = MEnvironmentUtil.getSdcardDirectory(SDCARD_DIR);
	
	/** SD卡-APP应用下载目录 */
	public static final String SDCARD_AP_DOWNLOAD=SDCARD_AP_BASE+"/download";
	
	/** SD卡-APP应用截屏目录 */
	public static final String SDCARD_AP_SCREENSHOT=SDCARD_AP_BASE+"/screenshot";
	
	/** SD卡-APP应用日志目录 */
	public static final String SDCARD_AP_LOG=SDCARD_AP_BASE+"/log";

	
}
