/*
 * Category reply; DBListAdapter shows each title and builds the page URL from id.
 */
package com.cyviren.perfecttools.zhslm.bean;

import java.util.List;

/** 数据库分类的返回 */
public class DBListBean {
	public boolean success;
	public String msg;
	public List<Data> data;

	public static class Data {
		public String id;
		public String title;
	}
}
