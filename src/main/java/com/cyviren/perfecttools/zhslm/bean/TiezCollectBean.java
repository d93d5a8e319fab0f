/*
 * Serializable holder for one collected post: its game name, post title, post address and
 * collection time. All four are strings reached through getters and setters, and each is null
 * until set.
 */
package com.cyviren.perfecttools.zhslm.bean;

import java.io.Serializable;

public class TiezCollectBean implements Serializable {
	/** 游戏名字 */
	private String tiezTitle;
	/**贴子标题*/
	private String title;
	/**贴子地址 */
	private String tzUrl;
	/**收藏时间 */
	private String collectedTime;
	public String getTiezTitle() {
		return tiezTitle;
	}
	public void setTiezTitle(String tiezTitle) {
		this.tiezTitle = tiezTitle;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTzUrl() {
		return tzUrl;
	}
	public void setTzUrl(String tzUrl) {
		this.tzUrl = tzUrl;
	}
	public String getCollectedTime() {
		return collectedTime;
	}
	/**
	 * The time is kept as text, so ordering by it compares characters rather than instants.
	 */
	public void setCollectedTime(String collectedTime) {
		this.collectedTime = collectedTime;
	}
	
	
}
