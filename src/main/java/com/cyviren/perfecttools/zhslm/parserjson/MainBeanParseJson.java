/*
 * Follows the same pattern as the guide-list parser: the constructor parses once, isSuccess guards
 * against a null answer or missing data, and getCarouselPicBeans should only be called after
 * isSuccess returns true.
 */
package com.cyviren.perfecttools.zhslm.parserjson;

import com.cyviren.perfecttools.zhslm.bean.CarouselPicBean;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;

import java.util.List;

/** 解析首页轮播图 (lunboAll) 的返回 */
public class MainBeanParseJson {
	private Answer answer;

	private static class Answer {
		boolean success;
		List<CarouselPicBean> data;
	}

	public MainBeanParseJson(String text) {
		answer = GsonUtils.changeGsonToBean(text, Answer.class);
	}

	public boolean isSuccess() {
		return answer != null && answer.success && answer.data != null;
	}

	public List<CarouselPicBean> getCarouselPicBeans() {
		return answer.data;
	}
}
