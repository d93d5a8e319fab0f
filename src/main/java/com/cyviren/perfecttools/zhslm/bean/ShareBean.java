/*
 * Share content: title, info, picture and address text plus a game jump status code, all
 * defaulting to empty strings.
 */
package com.cyviren.perfecttools.zhslm.bean;

import com.cyviren.perfecttools.zhslm.base.BaseBean;

public class ShareBean extends BaseBean {
	public String shareTitle="";
	public String shareInfo="";
	public String sharePic="";
	public String shareAdd="";
	//游戏跳转状态码:1表示页面更新 2表示游戏更新 3表示不做跳转
	public String gameState="";

	
}
