/*
 * Plain data holder for one item with seven string properties, each read and written through its
 * getter and setter pair; nothing is checked or derived, and every field stays null until it is
 * set.
 */
package com.cyviren.perfecttools.zhslm.bean;

import com.cyviren.perfecttools.zhslm.base.BaseBean;

public class LbzxBean extends BaseBean {
	private String lbgameview;
	/**
	 * Unlike the other six fields, lbid is public, so callers can read or change it directly
	 * without going through the setter.
	 */
	public String lbid;
	private String lbname;
	private String lbstring;
	private String lbdata;
	private String lbgameName;
	private String lbgamePic;

	public String getLbgameview() {
		return lbgameview;
	}

	public void setLbgameview(String lbgameview) {
		this.lbgameview = lbgameview;
	}

	public String getLbid() {
		return lbid;
	}

	public void setLbid(String lbid) {
		this.lbid = lbid;
	}

	public String getLbname() {
		return lbname;
	}

	public void setLbname(String lbname) {
		this.lbname = lbname;
	}

	public String getLbstring() {
		return lbstring;
	}

	public void setLbstring(String lbstring) {
		this.lbstring = lbstring;
	}

	public String getLbdata() {
		return lbdata;
	}

	public void setLbdata(String lbdata) {
		this.lbdata = lbdata;
	}

	public String getLbgameName() {
		return lbgameName;
	}

	public void setLbgameName(String lbgameName) {
		this.lbgameName = lbgameName;
	}

	public String getLbgamePic() {
		return lbgamePic;
	}

	public void setLbgamePic(String lbgamePic) {
		this.lbgamePic = lbgamePic;
	}
}
