/*
 * Loads a paged list of strategy entries from the tuijianlist endpoint with flag "2" into an
 * XListView, and opens a tapped entry's detail page in a web view. onActivityCreated runs
 * initView, setListening and http in that order. http posts the first page with code
 * HTTP_POST_CODE_ONE. Scrolling to the end calls onLoadMore, which posts the next page with the
 * cursor cpi and code HTTP_POST_CODE_TWO. textLoaded and textfail only parse and store results,
 * then send a numbered message to handler, which does all view updates: 1 and 2 report the first
 * page's success or failure, and 3 and 4 report a later page's.
 */
package com.cyviren.perfecttools.zhslm.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.kding.gc.httprequesttest.HttpRequestMy;
import com.kding.gc.httprequesttest.HttpRequestParames;
import com.kding.gc.httprequesttest.RequestInte;
import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.adapter.FragmentUpToDateRaidersAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragment;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.bean.ZuiXingGonglBean;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.parserjson.FragmentUpToDateRaidersJSON;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.view.XListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 热门攻略列表页面
 */

public class FragmentStrategyList4Hot extends BaseFragment implements CommMethod, View.OnClickListener, RequestInte, XListView.IXListViewListener {

	/**
	 * Pull-to-refresh is off and load-more is on, so onLoadMore is the only way to page.
	 */
	private XListView xlv;
	private FragmentUpToDateRaidersAdapter fAdapter;

	/**
	 * Holds every page shown so far; the adapter is built on this same list, so appending to it
	 * and notifying the adapter shows the new rows.
	 */
	private List<ZuiXingGonglBean> list;
	/**
	 * Holds only the latest later page, kept until handler case 3 appends it to list.
	 */
	private List<ZuiXingGonglBean> listNext;

	/**
	 * 分页游标,为"-1"时没有更多数据
	 */
	private String cpi;

	/**
	 * Sent as the flag parameter with every request from this fragment.
	 */
	private String flag = "2";

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_game_strategy_list, null);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// initView must run first, because setListening uses xlv and http may show the nonet view
		// that initView looks up.
		initView();
		setListening();
		http();
	}

	/**
	 * 控件初始化
	 */
	@Override
	public void initView() {
		xlv = (XListView) getView().findViewById(R.id.xlv);
		xlv.setPullRefreshEnable(false);
		xlv.setPullLoadEnable(true);
		xlv.setAutoLoadEnable(true);
		xlv.setXListViewListener(this);

		// loading and nonet are not declared in this class; they are inherited fields.
		loading = getView().findViewById(R.id.loading);
		nonet = getView().findViewById(R.id.nonet);

		loading();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 第一次进行网络请求
	 */
	private void http() {

		if (mActivity == null) {
			nonet();
		} else if (AppUtils.existhttp(mActivity)) {
			// A true result from AppUtils.existhttp is handled as no connection: a toast plus the
			// nonet view, and no request is sent.
			AppUtils.nonetToast(mActivity);
			nonet();
		} else {

			HttpRequestMy request = HttpRequestMy.getSingleInstance();

			HttpRequestParames parames = new HttpRequestParames();

			List<NameValuePair> lists = new ArrayList<NameValuePair>();
			// 游戏id
			lists.add(new BasicNameValuePair("gameid", "zhaohuanshilianmeng"));
			// The first request always asks for cursor "1"; later pages send the cpi returned by
			// the server.
			lists.add(new BasicNameValuePair("cpi", "1"));
			lists.add(new BasicNameValuePair("flag", flag));

			parames.setNameValuePairs(lists);
			parames.setUrl("http://api.guide-service.example/s100/tuijianlist");

			request.post(parames, this, HttpCode.HTTP_POST_CODE_ONE);

		}
	}

	/**
	 * 做分页网络请求
	 */

	private void httpNext() {
		// Uses the same existhttp check as http, but here it only hides the loading view and stops
		// the load-more footer, leaving the list as it is.
		if (AppUtils.existhttp(mActivity)) {
			loading.setVisibility(View.GONE);
			xlv.stopLoadMores();
			xlv.stopLoadMore();
		} else {
			HttpRequestMy request = HttpRequestMy.getSingleInstance();

			HttpRequestParames parames = new HttpRequestParames();

			List<NameValuePair> list = new ArrayList<NameValuePair>();
			// 游戏id
			list.add(new BasicNameValuePair("gameid", "zhaohuanshilianmeng"));
			list.add(new BasicNameValuePair("cpi", cpi));
			list.add(new BasicNameValuePair("flag", flag));

			parames.setNameValuePairs(list);
			parames.setUrl("http://api.guide-service.example/s100/tuijianlist");

			request.post(parames, this, HttpCode.HTTP_POST_CODE_TWO);

		}
	}

	/**
	 * 网络请求成功的返回值
	 */
	@Override
	public void textLoaded(String text, int code) {

		switch (code) {
		case HttpCode.HTTP_POST_CODE_ONE:

			FragmentUpToDateRaidersJSON upDateJsonHttp = new FragmentUpToDateRaidersJSON(text);

			if (upDateJsonHttp.isSuccess()) {
				// 数据加载完成

				list = upDateJsonHttp.getList();

				// The cursor is replaced on every successful page; a value of "-1" makes
				// onLoadMore stop paging.
				cpi = upDateJsonHttp.getCpi();

				handler.sendEmptyMessage(1);

			} else {
				// 数据加载解析失败
				handler.sendEmptyMessage(2);
			}

			break;

		case HttpCode.HTTP_POST_CODE_TWO:

			// 得到的是更多的json串
			FragmentUpToDateRaidersJSON jsonHttpNext = new FragmentUpToDateRaidersJSON(text);

			if (jsonHttpNext.isSuccess()) {
				// 数据加载完成
				listNext = jsonHttpNext.getList();

				cpi = jsonHttpNext.getCpi();

				handler.sendEmptyMessage(3);
			} else {
				handler.sendEmptyMessage(4);
			}

			break;

		default:
			break;
		}

	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// 第一次网络请求成功
			case 1:

				noloading();

				// An empty or missing first page is shown as the nonet view, like a failure, and
				// fAdapter then stays null.
				if (list != null && list.size() != 0) {

					xlv.setVisibility(View.VISIBLE);

					fAdapter = new FragmentUpToDateRaidersAdapter(mActivity, list);
					
					xlv.setAdapter(fAdapter);
					
				} else {
					nonet();
				}

				break;
			// 第一次网络请求失败

			case 2:
				nonet();
				break;

			// 下一页数据成功

			case 3:

				// Relies on case 1 having set list and fAdapter; the new rows go to the end.
				list.addAll(listNext);

				fAdapter.notifyDataSetChanged();

				xlv.stopLoadMore();

				break;

			// 下一页数据失败
			case 4:

				xlv.stopLoadMore();
				xlv.stopLoadMores();

				break;

			default:
				break;
			}

		};
	};

	/**
	 * 失败的回调
	 */
	@Override
	public void textfail(int code, Exception e) {
		// A failed first page shows the no-network view (2); a failed next page stops the footer (4).
		handler.sendEmptyMessage(code == HttpCode.HTTP_POST_CODE_ONE ? 2 : 4);
	}

	/**
	 * xlv加载下一页
	 */
	@Override
	public void onLoadMore() {
		// cpi is null until a first page parses successfully, so load-more calls before that do
		// nothing.
		if (cpi != null) {
			if (cpi.equals("-1")) {
				xlv.stopLoadMores();
			} else {
				httpNext();
			}
		}
	
	}

	/**
	 * 控件的监听事件
	 */
	@Override
	public void setListening() {
		xlv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				Object object = xlv.getItemAtPosition(position);

				if (object instanceof ZuiXingGonglBean) {

					ZuiXingGonglBean zBean = (ZuiXingGonglBean) object;

					TiezCollectBean bean = new TiezCollectBean();

					bean.setTiezTitle(zBean.getGlName());
					bean.setTitle("召唤师联盟攻略");
					// The detail URL appends the entry's id, e.g. id 42 gives "...newsid=42".
					bean.setTzUrl("http://api.guide-service.example/s100/newhtmldetail?newsid=" + zBean.getGlId());

					AppUtils.moveToWebviewActivity(mActivity, bean);
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		
	}
}
