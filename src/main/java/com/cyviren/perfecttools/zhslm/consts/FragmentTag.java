package com.cyviren.perfecttools.zhslm.consts;

/** Fragment标签类 */
public class FragmentTag {
	// ============ 左右滑动主界面相关 ============
	/** 主界面 */
	public static final String D_FRAGMENT_MIAN="d_fragment_main";
	/** 反馈 */
	public static final String D_FRAGMENT_FEEDBACK="d_fragment_feedback";
	
	// ============ 游戏大厅相关 ============
	/** 游戏大厅 */
	public static final String D_FRAGMENT_DB="d_fragment_db";
	/**游戏大厅详情 */
	public static final String D_FRAGMENT_DB_DETAIL="d_fragment_db_detail";
		
	/**游戏大厅列表 */
	public static final String D_FRAGMENT_DB_LIST="d_fragment_db_list";
	//============ 攻略相关 ============
	/** 攻略 */
	public static final String D_FRAGMENT_STRATEGY="d_fragment_strategy";
	/** 攻略详情 */
	public static final String D_FRAGMENT_STRATEGY_DETAIL="d_fragment_strategy_detail";
	
	// ============ 礼包相关 ============
	/** 礼包 */
	public static final String D_FRAGMENT_GFITS="d_fragment_gifts";
	/** 礼包详情 */
	public static final String D_FRAGMENT_GFITS_DETAIL="d_fragment_gifts_detail";
	
	// ============ 公告相关 ============
	/** 公告 */
	public static final String D_FRAGMENT_NOTICE="d_fragment_notice";
	/** 公告详情 */
	public static final String D_FRAGMENT_NOTICE_DETAIL="d_fragment_notice_detail";
	
	
	// ============ 问答相关 ============
	/** 解答问题 */
	public static final String D_FRAGMENT_ANSWER_QUESTION="d_fragment_answer_question";

	// ============ 截屏相关 ============
	/** 游戏截屏 */
	public static final String D_FRAGMENT_SCREENSHOT="d_fragment_screenshot";
	
}
