/*
 * Holds every server address the app requests as string constants, built by joining a path onto
 * BASE_URL or NEW_BASE_URL, with a few absolute hosts. Because each is a compile-time constant,
 * callers embed the literal text and must be recompiled when a value changes. Several end ready
 * for a value: WEBVIEW_BASE_URL ends in "?newsid=" and MENGHUAN_ANSWER_URL in "id=", so a caller
 * appends just the id, while GAME_DB_DETAIL ends in "&" and expects key=value pairs.
 */
package com.cyviren.perfecttools.zhslm.consts;

/**
 * Entries that already carry a query, such as STRATEGY_SEARCH (STRATEGY_LIST_URL's path with gname
 * fixed) or UPDATE_COUNT, need further parameters joined with "&", not "?". Their game id
 * zhaohuanshilianmeng is written out literally and matches GameInfo.gameId only by repetition.
 */
public class HttpUrl {

	private static final String BASE_URL = "http://api.host.example/s100/";
	/**
	 * Base for UPDATE_COUNT, DUPLICATE_ALL and COURSE_LIST only.
	 */
	private static final String NEW_BASE_URL = "http://api.host.example/wmgl/";

	/** 游戏攻略链接 */
	public static final String STRATEGY_LIST_URL = BASE_URL + "strategySearch";

	/** 包更新时间链接 */
	public static final String PACKAGE_CHECK_URL = BASE_URL + "timepackage";

	/** 游戏攻略搜索链接 */
	public static final String STRATEGY_KEYWORD_URL = BASE_URL + "strategyKey";

	/** 游戏攻略2链接 */
	public static final String STRATEGY_LIST2_URL = BASE_URL + "strategyList";

	/** 游戏攻略3链接 */
	public static final String STRATEGY_SEARCH = BASE_URL + "strategySearch?gname=zhaohuanshilianmeng";
			 
	/**定义更新数字的接口*/
	public static final String UPDATE_COUNT=NEW_BASE_URL+"ifNewer?gameid=zhaohuanshilianmeng";
	
	/** 手机游戏大厅链接 */
	public static final String GAME_DB_URL = BASE_URL + "sjkClass";
	
	/**  手机游戏大厅搜索链接 */
	public static final String GAME_DB_LIST_URL = BASE_URL + "dh_sjkList";

	/**  手机游戏详情链接 */
	public static final String GAME_DB_DETAIL = "http://m.host.example/mdb/detail?source=api&";
	
	/**   游戏详情-攻略列表链接 */
	public static final String GAME_DETAIL_STRATEGY_LIST = BASE_URL + "tuijianlist";
	
	/** 游戏详情-攻略链接 */
	public static final String GAME_DETAIL_STRATEGY = BASE_URL + "xqgl";
	
	/** 游戏详情-礼包链接 */
	public static final String GAME_DETAIL_GIFTS = BASE_URL + "gamelibao";
	
	/** 游戏详情-新闻列表链接 */
	public static final String GAME_DETAIL_NEWS_LIST = BASE_URL + "gamezx";
	
	/** 游戏详情-礼包详情 */
	public static final String GAME_DETAIL_GIFT_DETAIL = BASE_URL + "newlibaodetail2";
	
	/** 游戏详情-领取礼包 */
	public static final String GAME_DETAIL_GIFT_DETAIL_GIFT_NO = BASE_URL + "getlibao";
	
	/** 游戏详情-礼包列表 */
	public static final String GAME_DETAIL_GIFT_LIST = BASE_URL + "newlibaodetail";
	
	/** 游戏详情-礼包淘号 */
	public static final String GAME_DETAIL_GIFT_DETAIL_AMOY = "http://api.host.example/libao/tao";
	
	/** 游戏详情-详情 */
	public static final String GAME_DETAIL_DETAIL = BASE_URL + "gamedetail";
	
	/** 通用html内容链接 */
	public static final String HTML_URL = BASE_URL + "newhtmldetail";

	/** 通用Web页面链接 */
	public static final String WEBVIEW_BASE_URL = HTML_URL + "?newsid=";
	
	/** 公告列表访问链接 */
	public static final String NOTICE_URL = BASE_URL + "announce";

	/** 问答首页访问链接 */
	public static final String MENGHUAN_QUESTION_URL = BASE_URL + "wenda";

	/** 问答答案访问链接 */
	public static final String MENGHUAN_ANSWER_URL = BASE_URL + "answer?id=";

	/** 意见反馈 */
	public static final String FEED_BACK = BASE_URL + "feedbak";

	/** 游戏礼包轮播图 */
	public static final String GAME_LB_PIC = BASE_URL + "dh_lunbo";

	/** 开服时间 */
	public static final String SERVER_LIST = BASE_URL + "dh_kaifu";
	
	/** 所有游戏轮播图信息 */
	public static final String LUNBO_ALL =BASE_URL + "lunboAll?gameid=zhaohuanshilianmeng";
	
	/** 精选攻略标题 */
	public static final String DUPLICATE_ALL =NEW_BASE_URL + "htpz?gameid=zhaohuanshilianmeng";
	
	/** 游戏顶部精选攻略简单信息显示 */
	public static final String DB_LIST=BASE_URL + "sjkhierarchy?gameid=zhaohuanshilianmeng";
	/** 游戏大厅列表顶部相同游戏详细显示 */
	public static final String DB_LIST_DETAIL=BASE_URL + "getSameClass?gameid=zhaohuanshilianmeng";
	
	/**教程详情目录链接*/
	public static final String COURSE_LIST=NEW_BASE_URL + "rxcq_art";

}
