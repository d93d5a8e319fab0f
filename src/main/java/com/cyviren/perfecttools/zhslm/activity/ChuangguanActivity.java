/*
 * Shows the "闯关大全" guide as tabbed pages. One request posts that type to the server. Each data
 * entry in the reply becomes a tab title and a ChuangguanFragment holding that entry's list.
 * textLoaded builds the titles and fragments through createFragments. The handler then attaches a
 * MyViewPagerAdapter to the pager and binds the tab strip to it. fragments and titleLists are
 * shared by createFragments and the handler, and onDestroy sets them to null.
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
import com.cyviren.perfecttools.zhslm.bean.ChuangguanBean;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.fragment.ChuangguanFragment;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;
import com.cyviren.perfecttools.zhslm.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChuangguanActivity extends BaseFragmentActivity implements
		CommMethod, RequestInte {

	private PagerSlidingTabStrip pagerDh;
	private ViewPager vp;
	/**
	 * Parallel to fragments: the title at index i labels the fragment at index i.
	 */
	private List<String> titleLists;
	private List<BaseFragment> fragments;
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 1 is sent only by createFragments, after both lists are filled.
			case 1:
				noloading();
				MyViewPagerAdapter ada = new MyViewPagerAdapter(
						getSupportFragmentManager(), fragments, titleLists);
				vp.setAdapter(ada);
				pagerDh.setShouldExpand(true);
				pagerDh.setSmoothScrollingEnabled(true);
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
		initTopLayout(true, "闯关大全", false, true);
		initView();
		setListening();
		loading();
		http("闯关大全");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// If a reply arrives after this, createFragments sees null and builds new lists.
		fragments = null;
		titleLists = null;
	}

	private void http(String type) {
		// When existhttp returns true, the code treats it as no connection: it shows a toast and
		// the no-network view and posts nothing.
		if (AppUtils.existhttp(this)) {
			AppUtils.nonetToast(this);
			nonet();
			return;
		}
		HttpRequestMy httpRequestMy = HttpRequestMy.getSingleInstance();
		HttpRequestParames httpRequestParames = new HttpRequestParames();
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("type", type));
		httpRequestParames.setNameValuePairs(nameValuePairs);
		httpRequestParames.setUrl("http://api.guide.example/wmgl/htpz?gameid=zhaohuanshilianmeng");
		httpRequestMy.post(httpRequestParames, this, HttpCode.HTTP_POST_CODE_ONE);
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
		// Every callback of this listener is empty, so page changes trigger no action here.
		pagerDh.setOnPageChangeListener(new PageChangeListener());
	}

	@Override
	public void textLoaded(String json, int requestid) {
		ChuangguanBean bean = GsonUtils.changeGsonToBean(json,
				ChuangguanBean.class);
		// A response with success true but no data shows the no-network view, as a failure does.
		if (bean != null && bean.success && bean.data != null) {
			createFragments(bean.data);
		} else {
			handler.sendEmptyMessage(2);
		}
	}
	@Override
	public void textfail(int requestid, Exception error) {
		handler.sendEmptyMessage(2);
	}

	private class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrollStateChanged(int state) {
		}
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
		@Override
		public void onPageSelected(int position) {
		}
	}

	/**
	 * Reuses the lists by clearing them, or creates them when null, so a second reply replaces the
	 * tabs instead of adding to them. For example, entries {items "A", list L1} and {items "B",
	 * list L2} give the titles [A, B] and two fragments holding L1 and L2. An empty data list
	 * gives an adapter with no pages.
	 */
	private void createFragments(List<ChuangguanBean.Data> datas) {
		if (fragments == null) {
			fragments = new ArrayList<BaseFragment>();
		} else {
			fragments.clear();
		}
		if (titleLists == null) {
			titleLists = new ArrayList<String>();
		} else {
			titleLists.clear();
		}
		for (ChuangguanBean.Data data : datas) {
			titleLists.add(data.items);
			ChuangguanFragment chuangguanFragment = new ChuangguanFragment();
			// Each fragment gets its data before the adapter is attached in the handler.
			chuangguanFragment.setData(data.list);
			fragments.add(chuangguanFragment);
		}
		handler.sendEmptyMessage(1);
	}

}
