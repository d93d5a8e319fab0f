package com.cyviren.perfecttools.zhslm.consts;

/**游戏信息类*/
public class GameInfo {
	/**游戏名称*/
	public static final String gameName="召唤师联盟攻略";
	/**游戏id*/
	public static final String gameId="zhaohuanshilianmeng";

}
