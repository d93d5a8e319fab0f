/*
 * Loads grouped guides of the type passed in the "titleBarName" extra and shows one tab per group.
 * onCreate builds the top bar and shows the loading view, then posts the type to the server.
 * textLoaded turns each returned group into a SimplyDuplicateFragment plus a tab title, then
 * signals the Handler, which attaches the pager and the tab strip. A parse failure, an
 * unsuccessful answer or a request error switches to the no-network view.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

import com.kding.gc.httprequesttest.HttpRequestMy;
import com.kding.gc.httprequesttest.HttpRequestParames;
import com.kding.gc.httprequesttest.RequestInte;
import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.adapter.MyViewPagerAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragment;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.bean.DuplicatesBean;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.consts.HttpUrl;
import com.cyviren.perfecttools.zhslm.fragment.SimplyDuplicateFragment;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;
import com.cyviren.perfecttools.zhslm.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 以 titleBarName 为类型的精选攻略: 每个分组一个标签 (SimplyDuplicateFragment)
 */
public class DuplicateActicity extends BaseFragmentActivity implements CommMethod, RequestInte {
	private String titleBarName;
	private PagerSlidingTabStrip pagerDh;
	private ViewPager vp;
	/**
	 * Filled in step with fragments: index i of both lists belongs to the same group, and
	 * MyViewPagerAdapter relies on that for page titles.
	 */
	private List<String> titleLists = new ArrayList<String>();
	private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
	/**
	 * Views are touched only in this Handler. It is created while the activity is constructed, so
	 * it delivers on the main thread. Message 1 means the lists are filled; message 2 means the
	 * load failed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				noloading();
				vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments, titleLists));
				pagerDh.setShouldExpand(true);
				pagerDh.setViewPager(vp);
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
		setContentView(R.layout.activity_duplicate);
		// Read before initTopLayout and http, which use it as the bar title and as the request's
		// type parameter.
		titleBarName = getIntent().getStringExtra("titleBarName");
		initTopLayout(true, titleBarName, false, true);
		initView();
		setListening();
		http();
	}

	private void http() {
		// When existhttp returns true, no request is sent and the no-network view replaces the
		// loading view.
		if (AppUtils.existhttp(this)) {
			AppUtils.nonetToast(this);
			nonet();
			return;
		}
		HttpRequestParames httpRequestParames = new HttpRequestParames();
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("type", titleBarName));
		httpRequestParames.setNameValuePairs(nameValuePairs);
		httpRequestParames.setUrl(HttpUrl.DUPLICATE_ALL);
		HttpRequestMy.getSingleInstance().post(httpRequestParames, this, HttpCode.HTTP_POST_CODE_ONE);
	}

	@Override
	public void textLoaded(String json, int requestid) {
		DuplicatesBean bean = GsonUtils.changeGsonToBean(json, DuplicatesBean.class);
		// An answer with success true but an empty data list still goes to message 1 and shows an
		// empty pager.
		if (bean != null && bean.success && bean.data != null) {
			for (DuplicatesBean.Data group : bean.data) {
				SimplyDuplicateFragment fragment = new SimplyDuplicateFragment();
				fragment.setData(group.list, titleBarName, group.items);
				fragments.add(fragment);
				titleLists.add(group.items);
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
		pagerDh = (PagerSlidingTabStrip) findViewById(R.id.psts_duplicate);
		vp = (ViewPager) findViewById(R.id.vp_duplicate);
		loading = findViewById(R.id.loading);
		nonet = findViewById(R.id.nonet);
		loading();
	}

	@Override
	public void setListening() {
	}
}
