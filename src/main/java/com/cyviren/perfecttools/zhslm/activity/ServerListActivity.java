/*
 * Fetches the server openings of the current game and lists each server with its opening time.
 * onCreate shows the loading view and sends the request with gameid in the query string.
 * textLoaded parses the reply into ServerAnswer, builds one two-line row per server and signals
 * the Handler to bind a plain ArrayAdapter. Any failure shows the no-network view.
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
import com.cyviren.perfecttools.zhslm.consts.GameInfo;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.consts.HttpUrl;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 开服列表: 每个服务器与开服时间
 */
public class ServerListActivity extends BaseFragmentActivity implements CommMethod, RequestInte {
	private ListView serverLv;
	private List<String> rows = new ArrayList<String>();
	/**
	 * Created during construction, so it handles messages on the main thread. Message 1 binds the
	 * rows; message 2 shows the no-network view.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				noloading();
				serverLv.setAdapter(new ArrayAdapter<String>(ServerListActivity.this,
						android.R.layout.simple_list_item_1, rows));
				break;
			case 2:
				nonet();
				break;
			}
		}
	};

	private static class ServerAnswer {
		boolean success;
		List<Server> data;
	}

	/**
	 * One reply entry. server and time must match the reply's keys for the parser to fill them.
	 */
	private static class Server {
		String server;
		String time;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_db_list_re);
		initTopLayout(true, "开服列表", false, true);
		initView();
		setListening();
		http();
	}

	private void http() {
		// A true existhttp result skips the request and shows the no-network view.
		if (AppUtils.existhttp(this)) {
			AppUtils.nonetToast(this);
			nonet();
			return;
		}
		HttpRequestParames httpRequestParames = new HttpRequestParames();
		httpRequestParames.setUrl(HttpUrl.SERVER_LIST + "?gameid=" + GameInfo.gameId);
		HttpRequestMy.getSingleInstance().post(httpRequestParames, this, HttpCode.HTTP_POST_CODE_ONE);
	}

	@Override
	public void textLoaded(String json, int requestid) {
		ServerAnswer answer = GsonUtils.changeGsonToBean(json, ServerAnswer.class);
		// success true with an empty data list still reaches message 1 and shows an empty list.
		if (answer != null && answer.success && answer.data != null) {
			for (Server server : answer.data) {
				// For example server "S1" and time "T" give "S1\n开服时间: T".
				rows.add(server.server + "\n开服时间: " + server.time);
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
		serverLv = (ListView) findViewById(R.id.lv_db);
		loading = findViewById(R.id.loading);
		nonet = findViewById(R.id.nonet);
		loading();
	}

	@Override
	public void setListening() {
	}
}
