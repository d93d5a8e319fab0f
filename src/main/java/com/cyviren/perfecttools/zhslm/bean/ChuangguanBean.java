package com.cyviren.perfecttools.zhslm.bean;

import java.io.Serializable;
import java.util.List;

/** 闯关大全 (htpz) 的返回: 标签, 每个标签的分组, 每组的条目 */
public class ChuangguanBean {
	public boolean success;
	public String msg;
	public List<Data> data;

	/**
	 * items is a name at both the Data and Items levels. list holds the children.
	 */
	public static class Data {
		/** 标签名 */
		public String items;
		public List<Items> list;
	}

	public static class Items {
		/** 分组名 */
		public String items;
		public List<Item> list;
	}

	/** 放在 Intent 中传给 SecondDuplicateActivity */
	public static class Item implements Serializable {
		/**
		 * Fixed so serialized Items stay readable after compatible field changes.
		 */
		private static final long serialVersionUID = 1L;
		public String id;
		public String title;
	}
}
