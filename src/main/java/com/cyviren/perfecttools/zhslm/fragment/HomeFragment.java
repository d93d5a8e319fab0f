/*
 * Shows the home screen: a search box, a picture carousel and a grid of entries, each of which
 * opens another screen. On view creation it sends two posts through the shared HttpRequestMy
 * instance, one for carousel pictures and one for update counts. The replies come back in
 * textLoaded or textfail, told apart by request code. Each reply is stored in a field, and the
 * view work is handed to the handler as message 1 (carousel) or message 8 (grid). onDestroyView
 * nulls both data fields, and the callback and handler check them, so replies that arrive after
 * the view is gone are dropped.
 */
package com.cyviren.perfecttools.zhslm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kding.gc.httprequesttest.HttpRequestMy;
import com.kding.gc.httprequesttest.HttpRequestParames;
import com.kding.gc.httprequesttest.RequestInte;
import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.activity.ActivitiesActivity;
import com.cyviren.perfecttools.zhslm.activity.DBReActivity;
import com.cyviren.perfecttools.zhslm.activity.DuplicateActicity;
import com.cyviren.perfecttools.zhslm.activity.GiftsListActivity;
import com.cyviren.perfecttools.zhslm.activity.NewsActivity;
import com.cyviren.perfecttools.zhslm.activity.SearchActivity;
import com.cyviren.perfecttools.zhslm.activity.ServerListActivity;
import com.cyviren.perfecttools.zhslm.activity.StrategyListActivity;
import com.cyviren.perfecttools.zhslm.adapter.HomeGridViewAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragment;
import com.cyviren.perfecttools.zhslm.bean.CarouselPicBean;
import com.cyviren.perfecttools.zhslm.bean.UpdateCountBean;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.parserjson.MainBeanParseJson;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;
import com.cyviren.perfecttools.zhslm.utils.SharedPreferencesUtil;
import com.cyviren.perfecttools.zhslm.view.BadgeView;
import com.cyviren.perfecttools.zhslm.view.CarouselPic;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 首页 碎片
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, RequestInte, View.OnKeyListener {
	private HomeGridViewAdapter homeAdapter;
	private GridView gv_home;
	private EditText search_edittext;
	private CarouselPic linearViewPager;
	private LinearLayout carouselPic;
	/**
	 * Filled from the count reply and handed to the grid adapter; it is null between onDestroyView
	 * and the next onCreateView.
	 */
	private List<String> updataCountList;// 存放更新数量
	/**
	 * Set from the carousel reply before message 1 is sent; an empty list hides the carousel
	 * container instead of filling it.
	 */
	private List<CarouselPicBean> carouselPicBeans;
	/**
	 * 创建Handler
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The handler is built without a Looper argument, so it runs on the thread that
			// created the fragment, and the view work started by the network callbacks happens
			// there. Codes other than 1 and 8 match no case and change nothing.
			switch (msg.what) {
			case 1:
				// The list is null once onDestroyView has run: nothing is shown.
				if (carouselPicBeans == null) {
					break;
				}
				// 说明请求到的数据亦有
				if (carouselPicBeans.size() < 1) {
					carouselPic.setVisibility(View.GONE);
				} else {
					linearViewPager.setdata(carouselPicBeans);
				}
				break;

			case 8:
				// The grid adapter is created here, so with no network the grid stays empty; once the
				// view is gone (the list is null) nothing is built.
				if (updataCountList != null) {
					initData();
				}
				break;
			}
		}
	};

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// 将布局填充成视图
		View view = inflater.inflate(R.layout.fragment_home, null);
		initView(view);
		// 在运行此代码时，就获取数据
		if (updataCountList == null) {
			updataCountList = new ArrayList<String>();
		} else {
			updataCountList.clear();
		}
		// Both requests run after initView, because http() may hide the carousel container that
		// initView has just set up.
		http();
		httpUpdateCount();
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulled here; textLoaded and the handler drop an answer that arrives after the view is gone.
		updataCountList = null;
		carouselPicBeans = null;
		search_edittext.clearFocus();
	}

	/**
	 * 获取网络数据显示更新数量
	 */
	private void httpUpdateCount() {
		// When AppUtils.existhttp returns true, only a no-network toast is shown and no request
		// goes out, so message 8 never comes and the grid is not built.
		if (AppUtils.existhttp(mActivity)) {
			Toast.makeText(mActivity, R.string.no_net, Toast.LENGTH_SHORT).show();
		} else {
			HttpRequestMy request = HttpRequestMy.getSingleInstance();
			HttpRequestParames parames = new HttpRequestParames();

			/** 添加参数 */
			List<NameValuePair> lists = new ArrayList<NameValuePair>();
			// The time parameter is the saved quitTime preference in milliseconds; if none was
			// saved, the current time is sent instead.
			lists.add(new BasicNameValuePair("time", String.valueOf(SharedPreferencesUtil.getLong(mActivity, "quitTime", System.currentTimeMillis()))));
			parames.setNameValuePairs(lists);

			parames.setUrl("http://api.gamehub.example/wmgl/ifNewer?gameid=zhaohuanshilianmeng");
			// The reply is matched by HTTP_POST_CODE_TWO in textLoaded or textfail.
			request.post(parames, this, HttpCode.HTTP_POST_CODE_TWO);
		}
	}

	/**
	 * 获取网络数据
	 */
	private void http() {
		if (AppUtils.existhttp(mActivity)) {
			Toast.makeText(mActivity, R.string.no_net, Toast.LENGTH_SHORT).show();
			// The carousel container is hidden here because no pictures can arrive without a
			// request.
			carouselPic.setVisibility(View.GONE);
		} else {
			HttpRequestMy request = HttpRequestMy.getSingleInstance();
			HttpRequestParames parames = new HttpRequestParames();
			parames.setUrl("http://api.gamehub.example/s100/lunboAll?gameid=zhaohuanshilianmeng");
			// The reply is matched by HTTP_POST_CODE_ONE in textLoaded.
			request.post(parames, this, HttpCode.HTTP_POST_CODE_ONE);
		}
	}

	/**
	 * 初始化数据 在 Handler 中调用该方法
	 */
	private void initData() {
		/**
		 * 为GridView设置适配器
		 */
		// 将得到的字符数据转换成一个集合 是一个不可更改的集合
		String[] gv_item_labels = getActivity().getResources().getStringArray(R.array.gv_item_labels);
		// Arrays.asList gives a fixed-size list backed by the array, so the adapter cannot add or
		// remove labels.
		List<String> labels = Arrays.asList(gv_item_labels);
		// A new adapter is made each time message 8 is handled, so the grid takes the count list
		// as it stands at that moment, empty or with three entries.
		homeAdapter = new HomeGridViewAdapter(getActivity(), labels);
		homeAdapter.setUpdataCountData(updataCountList);
		System.out.println(updataCountList);
		gv_home.setAdapter(homeAdapter);
	}

	/**
	 * 初始化View
	 */
	private void initView(View view) {
		// 获取顶部搜索栏
		search_edittext = (EditText) view.findViewById(R.id.i_t_l_search_edittext);
		// 获取GridView对象
		gv_home = (GridView) view.findViewById(R.id.gv_home);

		/** 添加轮播条 */
		carouselPic = (LinearLayout) view.findViewById(R.id.a_home_ll_loop_pics);
		linearViewPager = new CarouselPic(mActivity);
		// Clearing first leaves the container holding only the new carousel view.
		carouselPic.removeAllViews();
		carouselPic.addView(linearViewPager);

		gv_home.setOnItemClickListener(this);

		// 获取搜索按钮
		TextView search_btn = (TextView) view.findViewById(R.id.search_btn);
		search_btn.setOnClickListener(this);

		search_edittext.setOnKeyListener(this);
		search_edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// 得到焦点，那么要将输入框的Hint 去掉
					search_edittext.setHint("");
					// 将hint 和 输入框 的文字方位进行调整
					search_edittext.setGravity(Gravity.CENTER_VERTICAL);
				} else {
					// 失去焦点，要将hint值恢复
					search_edittext.setHint(R.string.f_a_m_search_hint);
					// 将hint 和 输入框 的文字方位进行调整
					search_edittext.setGravity(Gravity.CENTER);
					// Leaving the field also wipes any typed text, so the clearFocus calls in
					// onStart and onDestroyView empty the box when it had focus.
					search_edittext.setText("");
				}
			}
		});
	}

	/**
	 * 设置监听 及点击事件的响应
	 */
	@Override
	public void onClick(View v) {
		// 每个点击事件都应该视为搜索，所以直接调用搜索方法
		search();
	}

	/**
	 * 搜索的方法，将搜搜item 中的数据 封装，跳转到SearchActivity
	 */
	private void search() {
		MobclickAgent.onEvent(mActivity, "sy_sy");
		// 得到搜索框的文字
		String keyws = search_edittext.getText().toString().trim();
		// Text made only of spaces trims to empty: for example "   " shows the toast and the field
		// is emptied.
		if (TextUtils.isEmpty(keyws)) {
			Toast.makeText(mActivity, "请输入正确的关键字", Toast.LENGTH_SHORT).show();
			search_edittext.setText("");
		} else {
			Intent intent = new Intent(getActivity(), SearchActivity.class);
			// The trimmed text goes to SearchActivity under the key keyws.
			intent.putExtra("keyws", keyws);
			startActivity(intent);
		}
	}

	/**
	 * 网络请求文字成功 后在这儿处理
	 */
	@Override
	public void textLoaded(String text, int requestCode) {
		switch (requestCode) {
		case HttpCode.HTTP_POST_CODE_ONE:
			MainBeanParseJson jsons = new MainBeanParseJson(text);
			// Only a successful parse replaces the carousel list before message 1 is sent.
			if (jsons.isSuccess()) {
				carouselPicBeans = jsons.getCarouselPicBeans();
				handler.sendEmptyMessage(1);
			} else {
				handler.sendEmptyMessage(4);
			}
			break;
		case HttpCode.HTTP_POST_CODE_TWO:
			// The view is gone: there is no list to fill and no grid to build.
			if (updataCountList == null) {
				break;
			}
			UpdateCountBean bean = GsonUtils.changeGsonToBean(text, UpdateCountBean.class);
			// A failed or unparsable answer, or one with no data, adds nothing, but message 8 is
			// still sent so the grid appears without counts.
			if (bean != null && bean.success && bean.data != null) {
				UpdateCountBean.Data data = bean.data;
				// Three entries are appended in a fixed order, zx, lb and then gl, and the list is
				// handed to the adapter in that order.
				updataCountList.add(data.zx);
				updataCountList.add(data.lb);
				updataCountList.add(data.gl);
			}
			handler.sendEmptyMessage(8);
			break;
		}
	}

	/**
	 * 请求文字失败
	 */
	@Override
	public void textfail(int code, Exception e) {
		// A failed count request still builds the grid, without counts.
		if (code == HttpCode.HTTP_POST_CODE_TWO) {
			handler.sendEmptyMessage(8);
		}
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Enter searches once, on key up; its key down is taken too.
		if (keyCode == KeyEvent.KEYCODE_ENTER) {
			if (event.getAction() == KeyEvent.ACTION_UP) {
				search();
			}
			return true;
		}
		// Other keys return false, so the field handles them as usual.
		return false;
	}

	@Override
	public void onStart() {
		super.onStart();
		// 确保 EditText 不会获得焦点
		search_edittext.clearFocus();
	}

	/**
	 * 对当前点击的界面进行数字清除
	 * 
	 * @param view
	 */
	private void setBadgeCount(View view) {
		// 获取BadgeView
		BadgeView badge = (BadgeView) view.getTag();
		// 对badge 进行清空
		badge.setBadgeCount(0);
	}

	/**
	 * gridview中的item点击时所调用的方法
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each grid cell's tag must hold its BadgeView; its count is set to 0 before the target
		// screen opens.
		setBadgeCount(view);
		// Positions follow the order of the gv_item_labels array. Positions 4, 5 and 8 to 11 all
		// open ActivitiesActivity and are told apart by the type extra. Any other position only
		// clears the badge.
		switch (position) {
		case 0:
			startActivity(new Intent(mActivity, NewsActivity.class));
			MobclickAgent.onEvent(mActivity, "sy_zx");
			break;

		case 1:
			MobclickAgent.onEvent(mActivity, "sy_lb");
			startActivity(new Intent(mActivity, GiftsListActivity.class));
			break;

		case 2:
			MobclickAgent.onEvent(mActivity, "sy_kflb");
			startActivity(new Intent(mActivity, ServerListActivity.class));
			break;

		case 3:
			MobclickAgent.onEvent(mActivity, "sy_sjk");
			startActivity(new Intent(mActivity, DBReActivity.class));
			break;

		case 4:
			MobclickAgent.onEvent(mActivity, "newer");
			Intent newerIntent = new Intent(mActivity, ActivitiesActivity.class);
			newerIntent.putExtra("type", "新手指引");
			startActivity(newerIntent);
			break;

		case 5:
			MobclickAgent.onEvent(mActivity, "higner");
			Intent hignerIntent = new Intent(mActivity, ActivitiesActivity.class);
			hignerIntent.putExtra("type", "高手进阶");
			startActivity(hignerIntent);
			break;

		case 6:
			MobclickAgent.onEvent(mActivity, "sy_yxgl");
			startActivity(new Intent(mActivity, StrategyListActivity.class));
			break;

		case 7:
			MobclickAgent.onEvent(mActivity, "yx_cg");
			// This screen gets its title through the titleBarName extra rather than a type extra.
			startActivity(new Intent(mActivity, DuplicateActicity.class).putExtra("titleBarName", "战斗宝典"));
			break;

		case 8:
			MobclickAgent.onEvent(mActivity, "yx_jd");
			Intent heroIntent = new Intent(mActivity, ActivitiesActivity.class);
			heroIntent.putExtra("type", "英雄养成");
			startActivity(heroIntent);
			break;

		case 9:
			MobclickAgent.onEvent(mActivity, "yx_zr");
			Intent lineupIntent = new Intent(mActivity, ActivitiesActivity.class);
			lineupIntent.putExtra("type", "阵容搭配");
			startActivity(lineupIntent);
			break;

		case 10:
			MobclickAgent.onEvent(mActivity, "yx_yxxy");
			Intent talentIntent = new Intent(mActivity, ActivitiesActivity.class);
			talentIntent.putExtra("type", "天赋加点");
			startActivity(talentIntent);
			break;

		case 11:
			MobclickAgent.onEvent(mActivity, "yx_dz");
			Intent skillIntent = new Intent(mActivity, ActivitiesActivity.class);
			skillIntent.putExtra("type", "技能大全");
			startActivity(skillIntent);
			break;
		}
	}
}
