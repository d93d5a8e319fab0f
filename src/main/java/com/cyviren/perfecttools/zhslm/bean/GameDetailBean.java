package com.cyviren.perfecttools.zhslm.bean;

import com.cyviren.perfecttools.zhslm.base.BaseBean;

/** 游戏详情 */
public class GameDetailBean extends BaseBean {
}
