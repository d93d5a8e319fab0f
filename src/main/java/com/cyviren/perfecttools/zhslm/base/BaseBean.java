package com.cyviren.perfecttools.zhslm.base;

/** 实体类的基类 */
public class BaseBean {
}
