package com.cyviren.perfecttools.zhslm.bean;

//======================= 问答答案bean =======================
public class MengHuanAnswerBean {

	/** 答案 */
	public String answer="";

}
