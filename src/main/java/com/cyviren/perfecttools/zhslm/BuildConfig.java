package com.cyviren.perfecttools.zhslm;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
