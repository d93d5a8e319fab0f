package com.cyviren.perfecttools.zhslm.bean;

/**
 * Parsed response of the update count request; data stays null when the reply has no data part.
 */
public class UpdateCountBean {
	/** 请求成功提示信息*/
	public String msg;
	/** 请求成功与否标识  true成功 false失败*/
	public boolean success;
	/** 数据部分 */
	public Data data;
	
	/**
	 * Inner (non-static) class, so creating one needs an enclosing UpdateCountBean instance.
	 */
	public class Data {
		/** 攻略 旧数字 新数字 */
		public String gl;
		/** 资讯 旧数字 新数字 */
		public String zx;
		/** 礼包 旧数字 新数字 */
		public String lb;

		@Override
		public String toString() {
			return "Data [gl=" + gl + ", zx=" + zx + ", lb=" + lb + "]";
		}
	}

	@Override
	public String toString() {
		// Prints data through Data.toString, or "null" when it is absent.
		return "UpdateCountBean [msg=" + msg + ", success=" + success + ", data=" + data + "]";
	}

}
