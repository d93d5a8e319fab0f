package com.cyviren.perfecttools.zhslm.bean;

//======================= 问答问题bean =======================
public class MengHuanQuestionBean {

	/** 问题id */
	public String id="";
	/** 问题标题 */
	public String title="";
	/** 问题日期 */
	public String date="";

}
