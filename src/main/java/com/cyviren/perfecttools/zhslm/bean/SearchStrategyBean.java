/*
 * Holds one strategy search result in three public string fields, each null until assigned.
 */
package com.cyviren.perfecttools.zhslm.bean;

public class SearchStrategyBean {
	/** 访问地址 */
	public String aid;
	/** 标题 */
	public String title;
	/** 发布日期 */
	public String date;
}
