package com.cyviren.perfecttools.zhslm.consts;

import android.os.Environment;

/**
 * 我的配置类
 * 控制软件属性
 */
public interface Configs {
	/** 控制更新控制码 */
	String INV = "x";
	/**是否开启调试 发布时记得改成false*/
	boolean LOG_ENABLED = false;
	/**日志开关 发布时记得改成true*/
	boolean LOG_UEL = true;
	/**最大任务数*/
	int downloadnum = 3;
	/**下载apk路径*/
	String appUpdata = Environment.getExternalStorageDirectory().getPath() + "/xx/apks/" + "xx_New.apk";
}
