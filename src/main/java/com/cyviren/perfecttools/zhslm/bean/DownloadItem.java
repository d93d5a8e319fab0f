/*
 * Plain holder pairing a game id with its download state; the setters store values unchecked.
 */
package com.cyviren.perfecttools.zhslm.bean;

import com.cyviren.perfecttools.zhslm.base.BaseBean;

/** 一个游戏的下载, downloadState 为 6 时已下载完成 */
public class DownloadItem extends BaseBean {
	private String gameid;
	/**
	 * Defaults to 0 until set.
	 */
	private int downloadState;

	public String getGameid() {
		return gameid;
	}

	public void setGameid(String gameid) {
		this.gameid = gameid;
	}

	public int getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}
}
