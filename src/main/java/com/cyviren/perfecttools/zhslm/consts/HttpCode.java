/*
 * Integer status codes agreed with the server for request results.
 */
package com.cyviren.perfecttools.zhslm.consts;

/**
 * 我的默认请求码
 * 需要后台的配合
 */
public class HttpCode {
	/**
	 * Same value as HTTP_POST_CODE_ONE, just as HTTP_FAIL matches HTTP_POST_CODE_FOUR, so a switch
	 * cannot list both names of a pair as cases.
	 */
	public static final int HTTP_SUCCESS = 1;
	public static final int HTTP_POST_CODE_ONE = 1;
	public static final int HTTP_POST_CODE_TWO = 2;
	public static final int HTTP_POST_CODE_THREE = 3;
	public static final int HTTP_FAIL = 4;
	public static final int HTTP_POST_CODE_FOUR = 4;
	
}
