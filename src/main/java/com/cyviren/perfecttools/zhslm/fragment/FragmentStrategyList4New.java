/*
 * Loads a paged list of strategy entries from the tuijianlist endpoint with flag "1" into an
 * XListView, and opens a tapped entry's detail page in a web view. onActivityCreated runs
 * initView, setListening and http in that order. The first page is posted with HTTP_POST_CODE_ONE,
 * and later pages go through onLoadMore with the cursor cpi and HTTP_POST_CODE_TWO. textLoaded and
 * textfail store results and send messages 1 to 4 to handler, which alone changes the views and
 * appends pages.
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
 * 最新攻略列表页面
 */

public class FragmentStrategyList4New extends BaseFragment implements CommMethod, View.OnClickListener, RequestInte, XListView.IXListViewListener {

	/**
	 * Pull-to-refresh is disabled in initView, which is why onRefresh is empty; paging runs only
	 * through onLoadMore.
	 */
	private XListView xlv;
	private FragmentUpToDateRaidersAdapter fAdapter;

	/**
	 * Shared with the adapter: handler case 3 appends to this same object, so notifyDataSetChanged
	 * is enough to show the new rows.
	 */
	private List<ZuiXingGonglBean> list;
	private List<ZuiXingGonglBean> listNext;

	/**
	 * 分页游标,为"-1"时没有更多数据
	 */
	private String cpi;

	/**
	 * Sent as the flag parameter in both the first request and the paging requests.
	 */
	private String flag = "1";

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_game_strategy_list, null);

		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The order matters, because http may touch loading, nonet and xlv, which initView
		// assigns.
		initView();
		setListening();
		http();
	}

	/**
	 * 第一次进行网络请求
	 */
	private void http() {

		// Without an activity, the spinner is hidden and nonet is shown directly, and no request
		// is made.
		if (mActivity == null) {
			loading.setVisibility(View.GONE);
			nonet.setVisibility(View.VISIBLE);
		} else if (AppUtils.existhttp(mActivity)) {
			// existhttp returning true is handled as no connection, so the user gets a toast and
			// the nonet view.
			AppUtils.nonetToast(mActivity);
			loading.setVisibility(View.GONE);
			nonet.setVisibility(View.VISIBLE);
		} else {

			HttpRequestMy request = HttpRequestMy.getSingleInstance();

			HttpRequestParames parames = new HttpRequestParames();

			List<NameValuePair> lists = new ArrayList<NameValuePair>();
			// 游戏id
			lists.add(new BasicNameValuePair("gameid", "zhaohuanshilianmeng"));
			// The first page is always cursor "1"; the cpi from each response drives the later
			// pages.
			lists.add(new BasicNameValuePair("cpi", "1"));
			lists.add(new BasicNameValuePair("flag", flag));

			parames.setUrl("http://api.guide-service.example/s100/tuijianlist");
			parames.setNameValuePairs(lists);

			request.post(parames, this, HttpCode.HTTP_POST_CODE_ONE);
		}
	}

	/**
	 * 做分页网络请求
	 */

	private void httpNext() {
		// With the same no-connection result, paging only hides the loading view and stops the
		// footer, and sends nothing.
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
	 * 控件初始化
	 */
	@Override
	public void initView() {
		xlv = (XListView) getView().findViewById(R.id.xlv);
		xlv.setPullRefreshEnable(false);
		xlv.setPullLoadEnable(true);
		xlv.setAutoLoadEnable(true);
		xlv.setXListViewListener(this);

		loading = getView().findViewById(R.id.loading);
		nonet = getView().findViewById(R.id.nonet);

		// Shows the loading state until the first response is handled.
		loading();
	}

	/**
	 * 控件监听事件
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
					// Builds the detail URL from the entry id, e.g. id 7 gives "...?newsid=7", and
					// opens it under a fixed title.
					bean.setTzUrl("http://api.guide-service.example/s100/newhtmldetail?newsid=" + zBean.getGlId());

					AppUtils.moveToWebviewActivity(mActivity, bean);
				}
			}
		});
	}

	/**
	 * 刷新 因为没有下拉,所以这里的内容不会有
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * 网络请求成功的返回值
	 */
	@Override
	public void textLoaded(String text, int code) {

		// Only parses and stores here; each branch sends one handler message, so view changes
		// happen in handleMessage.
		switch (code) {
		case HttpCode.HTTP_POST_CODE_ONE:

			FragmentUpToDateRaidersJSON upDateJsonHttp = new FragmentUpToDateRaidersJSON(text);

			if (upDateJsonHttp.isSuccess()) {
				// 数据加载完成

				list = upDateJsonHttp.getList();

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

				// Each successful page overwrites cpi; "-1" tells onLoadMore there are no more
				// pages.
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

				// An empty or missing first page is treated like a failure and shows nonet;
				// fAdapter stays null in that case.
				if (list == null || list.size() == 0) {
					nonet();
				} else {
					noloading();
					xlv.setVisibility(View.VISIBLE);

					fAdapter = new FragmentUpToDateRaidersAdapter(mActivity, list);
					xlv.setAdapter(fAdapter);
				}

				break;
			// 第一次网络请求失败

			case 2:

				nonet();

				break;

			// 下一页数据成功

			case 3:

				// Needs list and fAdapter from case 1; the new rows are added after the existing
				// ones.
				list.addAll(listNext);
				fAdapter.notifyDataSetChanged();
				xlv.stopLoadMore();
				break;

			// 下一页数据失败
			case 4:

				// Calls both stop methods, unlike case 3, which calls only stopLoadMore.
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

	@Override
	public void onClick(View v) {

	}

	/**
	 * 生命周期的重写
	 */
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 下一页的加载的回调
	 */
	@Override
	public void onLoadMore() {
		// Ignored until a first page has set cpi; "-1" ends paging, and any other value is sent as
		// the next cursor.
		if (cpi != null) {
			if (cpi.equals("-1")) {
				xlv.stopLoadMores();
			} else {
				httpNext();
			}
		}
	}
}
