/*
 * Lists news entries for the current game and opens the tapped one in the in-app web view. The
 * request carries GameInfo.gameId in its query string. FragmentUpToDateRaidersJSON parses the
 * reply, and on success its list is kept and message 1 binds it through
 * FragmentUpToDateRaidersAdapter. Item clicks map the row position back to that same list.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.kding.gc.httprequesttest.HttpRequestMy;
import com.kding.gc.httprequesttest.HttpRequestParames;
import com.kding.gc.httprequesttest.RequestInte;
import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.adapter.FragmentUpToDateRaidersAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.bean.ZuiXingGonglBean;
import com.cyviren.perfecttools.zhslm.consts.GameInfo;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.consts.HttpUrl;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.parserjson.FragmentUpToDateRaidersJSON;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;

import java.util.List;

/**
 * 资讯列表, 点击一条在网页中打开
 */
public class NewsActivity extends BaseFragmentActivity implements CommMethod, RequestInte, AdapterView.OnItemClickListener {
	private ListView newsLv;
	/**
	 * Null until a successful reply. The adapter and onItemClick both index it, so row positions
	 * equal list indices.
	 */
	private List<ZuiXingGonglBean> list;
	/**
	 * A Handler built without a Looper binds to the creating thread, here the main thread. Message
	 * 1 binds the list; message 2 shows the no-network view.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				noloading();
				newsLv.setAdapter(new FragmentUpToDateRaidersAdapter(NewsActivity.this, list));
				break;
			case 2:
				nonet();
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_db_list_re);
		initTopLayout(true, "资讯", false, true);
		initView();
		setListening();
		http();
	}

	private void http() {
		// When existhttp returns true, the request is skipped and the no-network view is shown.
		if (AppUtils.existhttp(this)) {
			AppUtils.nonetToast(this);
			nonet();
			return;
		}
		HttpRequestParames httpRequestParames = new HttpRequestParames();
		httpRequestParames.setUrl(HttpUrl.GAME_DETAIL_NEWS_LIST + "?gameid=" + GameInfo.gameId);
		HttpRequestMy.getSingleInstance().post(httpRequestParames, this, HttpCode.HTTP_POST_CODE_ONE);
	}

	@Override
	public void textLoaded(String json, int requestid) {
		FragmentUpToDateRaidersJSON newsJson = new FragmentUpToDateRaidersJSON(json);
		// isSuccess alone picks message 1 or message 2.
		if (newsJson.isSuccess()) {
			list = newsJson.getList();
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
		newsLv = (ListView) findViewById(R.id.lv_db);
		loading = findViewById(R.id.loading);
		nonet = findViewById(R.id.nonet);
		loading();
	}

	@Override
	public void setListening() {
		// The listener is set before any adapter exists, so clicks arrive only after message 1 has
		// bound the rows.
		newsLv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TiezCollectBean bean = new TiezCollectBean();
		// Both titles come from glName. The URL is WEBVIEW_BASE_URL followed by glId, e.g. id 42
		// gives the base plus "42".
		bean.setTitle(list.get(position).getGlName());
		bean.setTiezTitle(list.get(position).getGlName());
		bean.setTzUrl(HttpUrl.WEBVIEW_BASE_URL + list.get(position).getGlId());
		AppUtils.moveToWebviewActivity(mContext, bean);
	}
}
