/*
 * Fetches database categories from the server and lists them with DBListAdapter. http posts a
 * request with no parameters. textLoaded stores the reply's data in list and sends a message to
 * the handler. The handler fills the list view, hides it when the data is empty, or shows the
 * no-network view on failure.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.kding.gc.httprequesttest.HttpRequestMy;
import com.kding.gc.httprequesttest.HttpRequestParames;
import com.kding.gc.httprequesttest.RequestInte;
import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.adapter.DBListAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.bean.DBListBean;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;

import java.util.List;

public class DBReActivity extends BaseFragmentActivity implements CommMethod, RequestInte{

	/**
	 * Written in textLoaded and read in the handler when message 1 arrives.
	 */
	List<DBListBean.Data> list;
	private ListView dBLv;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				noloading();
				if (list != null && list.size() != 0) {
					dBLv.setAdapter(new DBListAdapter(DBReActivity.this, list));
				} else {
					dBLv.setVisibility(View.GONE);
				}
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
		initTopLayout(true, "数据库", false, true);
		initView();
		setListening();
		http();
	}

	private void http() {
		// When existhttp returns true, the code shows a toast and the no-network view and sends no
		// request.
		if (AppUtils.existhttp(this)) {
			AppUtils.nonetToast(this);
			nonet();
			return;
		}
		HttpRequestMy httpRequestMy = HttpRequestMy.getSingleInstance();
		HttpRequestParames httpRequestParames = new HttpRequestParames();
		httpRequestParames.setUrl("http://api.guide.example/s100/sjkhierarchy?gameid=zhaohuanshilianmeng");
		httpRequestMy.post(httpRequestParames, this, HttpCode.HTTP_POST_CODE_ONE);
	}

	@Override
	public void textLoaded(String json, int requestid) {
		DBListBean dbListBean = GsonUtils.changeGsonToBean(json,
				DBListBean.class);
		// Only success is checked here. Null data still sends message 1, and the handler then
		// hides the list rather than showing the no-network view.
		if (dbListBean != null && dbListBean.success) {
			list = dbListBean.data;
			handler.sendEmptyMessage(1);
		} else {
			handler.sendEmptyMessage(2);
		}
	
	}

	/**
	 * Any request failure shows the no-network view.
	 */
	@Override
	public void textfail(int requestid, Exception error) {
		handler.sendEmptyMessage(2);
	}

	@Override
	public void initView() {
		dBLv = (ListView) findViewById(R.id.lv_db);
		loading = findViewById(R.id.loading);
		nonet = findViewById(R.id.nonet);
		// The loading view stays until the handler calls noloading.
		loading();
	}

	/**
	 * No listeners are set, so rows of the list respond to no clicks here.
	 */
	@Override
	public void setListening() {
		
	}
}
