/*
 * Public fields for one followed game, defaulting to empty strings or false; flag holds text
 * codes, so compare it with "1", not 1.
 */
package com.cyviren.perfecttools.zhslm.bean;

import com.cyviren.perfecttools.zhslm.base.BaseBean;

public class MyFollowBean extends BaseBean {
	public String lbNum="";
	public String pkg="";
	public String timeDes="";
	public boolean isUpdate=false;
	
	//1表示安装 2表示未安装 3表示更新  4表示下载
	public String flag="";
	public String xfNews="";
	public String thnums="";
}
