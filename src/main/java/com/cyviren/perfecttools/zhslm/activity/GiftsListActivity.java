/*
 * Fetches the gift packs of the current game, with GameInfo.gameId in the query string, and lists
 * each pack as a three-line text row. onCreate shows the loading view and starts the request.
 * textLoaded parses the reply into GiftsAnswer, builds the rows and signals the Handler, which
 * binds a plain ArrayAdapter. Failed parsing, an unsuccessful answer or a request error shows the
 * no-network view.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.kding.gc.httprequesttest.HttpRequestMy;
import com.kding.gc.httprequesttest.HttpRequestParames;
import com.kding.gc.httprequesttest.RequestInte;
import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.bean.LbzxBean;
import com.cyviren.perfecttools.zhslm.consts.GameInfo;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.consts.HttpUrl;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包列表: 名称, 内容, 日期
 */
public class GiftsListActivity extends BaseFragmentActivity implements CommMethod, RequestInte {
	private ListView giftsLv;
	/**
	 * Display strings built in textLoaded and read by the adapter that message 1 creates.
	 */
	private List<String> rows = new ArrayList<String>();
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				noloading();
				giftsLv.setAdapter(new ArrayAdapter<String>(GiftsListActivity.this,
						android.R.layout.simple_list_item_1, rows));
				break;
			case 2:
				nonet();
				break;
			}
		}
	};

	/**
	 * Mirrors the reply envelope, with fields filled by name. A null result or null data counts as
	 * failure.
	 */
	private static class GiftsAnswer {
		boolean success;
		List<LbzxBean> data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_db_list_re);
		initTopLayout(true, "礼包", false, true);
		initView();
		setListening();
		http();
	}

	private void http() {
		// A true result from existhttp skips the request and shows the no-network view at once.
		if (AppUtils.existhttp(this)) {
			AppUtils.nonetToast(this);
			nonet();
			return;
		}
		HttpRequestParames httpRequestParames = new HttpRequestParames();
		httpRequestParames.setUrl(HttpUrl.GAME_DETAIL_GIFT_LIST + "?gameid=" + GameInfo.gameId);
		HttpRequestMy.getSingleInstance().post(httpRequestParames, this, HttpCode.HTTP_POST_CODE_ONE);
	}

	@Override
	public void textLoaded(String json, int requestid) {
		GiftsAnswer answer = GsonUtils.changeGsonToBean(json, GiftsAnswer.class);
		if (answer != null && answer.success && answer.data != null) {
			for (LbzxBean bean : answer.data) {
				// For example name "A", content "B" and date "C" give the row "A\nB\nC", shown on
				// three lines.
				rows.add(bean.getLbname() + "\n" + bean.getLbstring() + "\n" + bean.getLbdata());
			}
			handler.sendEmptyMessage(1);
		} else {
			handler.sendEmptyMessage(2);
		}
	}

	@Override
	public void textfail(int requestid, Exception error) {
		handler.sendEmptyMessage(2);
	}

	@Override
	public void initView() {
		giftsLv = (ListView) findViewById(R.id.lv_db);
		loading = findViewById(R.id.loading);
		nonet = findViewById(R.id.nonet);
		loading();
	}

	@Override
	public void setListening() {
	}
}
