/*
 * Getter-only entry; NewsActivity shows glName and glDate and builds the page URL from glId.
 */
package com.cyviren.perfecttools.zhslm.bean;

/** 攻略列表的一条 */
public class ZuiXingGonglBean {
	private String glId;
	private String glName;
	private String glDate;

	public String getGlId() {
		return glId;
	}

	public String getGlName() {
		return glName;
	}

	public String getGlDate() {
		return glDate;
	}
}
