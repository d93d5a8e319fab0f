package com.cyviren.perfecttools.zhslm.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** Gson 解析工具 */
public class GsonUtils {
	/** 把 json 解析成 cls 的对象, 解析不了时返回 null */
	public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
		// Malformed text throws JsonSyntaxException, which is a JsonParseException, and becomes
		// null. Gson also returns null for null or empty input.
		try {
			return new Gson().fromJson(gsonString, cls);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
