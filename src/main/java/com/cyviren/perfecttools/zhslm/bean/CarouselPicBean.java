/*
 * One carousel page: id, title and image address as strings.
 */
package com.cyviren.perfecttools.zhslm.bean;

/** 轮播图的一页 */
public class CarouselPicBean {
	public String id;
	public String title;
	/** 图片地址 */
	public String pic;
}
