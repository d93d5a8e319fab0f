/*
 * Searches guides of the current game by the keyword in the "keyws" extra and lists the matches as
 * two-line rows. http posts the keyword as a form field, with gameid in the query string.
 * textLoaded parses the reply into SearchAnswer, keeps its data and signals the Handler, which
 * turns the results into title-and-date strings for an ArrayAdapter. Tapping a row opens that
 * result in the web view.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.kding.gc.httprequesttest.HttpRequestMy;
import com.kding.gc.httprequesttest.HttpRequestParames;
import com.kding.gc.httprequesttest.RequestInte;
import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.bean.SearchStrategyBean;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.consts.GameInfo;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.consts.HttpUrl;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 搜索结果: 标题含有关键字 keyws 的攻略, 点击一条在网页中打开
 */
public class SearchActivity extends BaseFragmentActivity implements CommMethod, RequestInte, AdapterView.OnItemClickListener {
	private ListView searchLv;
	/**
	 * Set only from a successful reply. Rows are built from it in the same order, so a row
	 * position indexes it directly.
	 */
	private List<SearchStrategyBean> list;
	/**
	 * Bound to the main thread, since the Handler is created during construction. Message 1
	 * converts each result to title, newline, date: title "X" and date "Y" give "X\nY".
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				noloading();
				List<String> rows = new ArrayList<String>();
				for (SearchStrategyBean bean : list) {
					rows.add(bean.title + "\n" + bean.date);
				}
				searchLv.setAdapter(new ArrayAdapter<String>(SearchActivity.this,
						android.R.layout.simple_list_item_1, rows));
				break;
			case 2:
				nonet();
				break;
			}
		}
	};

	/**
	 * Reply envelope filled by name. A null result, success false or null data all go to message
	 * 2.
	 */
	private static class SearchAnswer {
		boolean success;
		List<SearchStrategyBean> data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_db_list_re);
		initTopLayout(true, "搜索结果", false, true);
		initView();
		setListening();
		http(getIntent().getStringExtra("keyws"));
	}

	private void http(String keyword) {
		// A true existhttp result means no request is sent, and the no-network view replaces the
		// loading one.
		if (AppUtils.existhttp(this)) {
			AppUtils.nonetToast(this);
			nonet();
			return;
		}
		HttpRequestParames httpRequestParames = new HttpRequestParames();
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("keyword", keyword));
		httpRequestParames.setNameValuePairs(nameValuePairs);
		httpRequestParames.setUrl(HttpUrl.STRATEGY_KEYWORD_URL + "?gameid=" + GameInfo.gameId);
		HttpRequestMy.getSingleInstance().post(httpRequestParames, this, HttpCode.HTTP_POST_CODE_ONE);
	}

	@Override
	public void textLoaded(String json, int requestid) {
		SearchAnswer answer = GsonUtils.changeGsonToBean(json, SearchAnswer.class);
		if (answer != null && answer.success && answer.data != null) {
			list = answer.data;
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
		searchLv = (ListView) findViewById(R.id.lv_db);
		loading = findViewById(R.id.loading);
		nonet = findViewById(R.id.nonet);
		loading();
	}

	@Override
	public void setListening() {
		searchLv.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TiezCollectBean bean = new TiezCollectBean();
		bean.setTitle(list.get(position).title);
		bean.setTiezTitle(list.get(position).title);
		// The article id is aid, appended to WEBVIEW_BASE_URL. Both bean titles use the result's
		// title.
		bean.setTzUrl(HttpUrl.WEBVIEW_BASE_URL + list.get(position).aid);
		AppUtils.moveToWebviewActivity(mContext, bean);
	}
}
