/*
 * DuplicateActicity makes each Data one tab titled by items, and that tab's fragment gets the
 * group's Item list.
 */
package com.cyviren.perfecttools.zhslm.bean;

import java.util.List;

/** 精选攻略 (htpz) 的返回: 分组, 每组的条目 */
public class DuplicatesBean {
	public boolean success;
	public String msg;
	public List<Data> data;

	public static class Data {
		/** 分组名 */
		public String items;
		public List<Item> list;
	}

	public static class Item {
		public String id;
		public String title;
	}
}
