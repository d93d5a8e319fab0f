/*
 * Parses the answer once in the constructor and exposes it read-only; call isSuccess before either
 * getter, because text Gson cannot parse leaves answer null and the getters would then throw.
 */
package com.cyviren.perfecttools.zhslm.parserjson;

import com.cyviren.perfecttools.zhslm.bean.ZuiXingGonglBean;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;

import java.util.List;

/** 解析攻略列表 (tuijianlist, gamezx) 的返回: 一页攻略与下一页的游标 */
public class FragmentUpToDateRaidersJSON {
	private Answer answer;

	private static class Answer {
		boolean success;
		String cpi;
		List<ZuiXingGonglBean> data;
	}

	public FragmentUpToDateRaidersJSON(String text) {
		answer = GsonUtils.changeGsonToBean(text, Answer.class);
	}

	public boolean isSuccess() {
		// A true success flag is not enough on its own: an answer with no data array also counts
		// as failure.
		return answer != null && answer.success && answer.data != null;
	}

	public List<ZuiXingGonglBean> getList() {
		return answer.data;
	}

	public String getCpi() {
		return answer.cpi;
	}
}
