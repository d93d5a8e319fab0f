/*
 * Serializable record for one game entry. Its public fields all start as empty strings or false,
 * so reads see null only if a caller assigns it. toString lists every field for logging.
 */
package com.cyviren.perfecttools.zhslm.bean;

import com.cyviren.perfecttools.zhslm.base.BaseBean;

import java.io.Serializable;

public class MyGameBean extends BaseBean implements Serializable{
	/**
	 * A fixed id lets serialized instances keep matching this class after fields are added or
	 * removed.
	 */
	private static final long serialVersionUID = 1L;
	public String gameId="";
	public String gamePic="";
	public String gameName="";
	public String gameType="";
	public String gamePath="";
	public String gameContent="";
	public String gamePf="";
	public String gameSize="";
	public String pkg="";
	public String lbNum="";
	public String timeDesc="";
	public boolean isUpdate=false;
	public String xfNews="";
	public String thnums="";
	
	//1表示安装 2表示未安装 3表示更新  4表示下载
	public String flag="";

	@Override
	public String toString() {
		return "MyGameBean [gameId=" + gameId + ", gamePic=" + gamePic
				+ ", gameName=" + gameName + ", gameType=" + gameType
				+ ", gamePath=" + gamePath + ", gameContent=" + gameContent
				+ ", gamePf=" + gamePf + ", gameSize=" + gameSize + ", pkg="
				+ pkg + ", lbNum=" + lbNum + ", timeDesc=" + timeDesc
				+ ", isUpdate=" + isUpdate + ", xfNews=" + xfNews + ", thnums="
				+ thnums + ", flag=" + flag + "]";
	}
	
}
