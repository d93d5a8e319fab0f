package com.cyviren.perfecttools.zhslm.interfaces;

/** 界面的通用方法: 初始化控件, 设置监听 */
public interface CommMethod {
	/**
	 * Callers run this before setListening, since listeners attach to views found here.
	 */
	void initView();

	void setListening();
}
