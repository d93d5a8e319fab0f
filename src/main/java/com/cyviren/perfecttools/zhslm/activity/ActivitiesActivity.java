/*
 * Loads guide entries for the category named by the "type" intent extra and shows them in a grid.
 * Tapping an entry opens it in the web view screen. onCreate sets up the views and then calls
 * http, which posts the type to the server. textLoaded parses the reply, stores the entries in
 * list and sends a message to the handler, which fills the grid or shows the no-network view. The
 * list field is shared by the callback, the handler and onItemClick.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.kding.gc.httprequesttest.HttpRequestMy;
import com.kding.gc.httprequesttest.HttpRequestParames;
import com.kding.gc.httprequesttest.RequestInte;
import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.adapter.DuplicateListAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.bean.DuplicatesBean;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ActivitiesActivity extends BaseFragmentActivity implements
		CommMethod, RequestInte ,AdapterView.OnItemClickListener{
	/**
	 * Replaced in onCreate by the intent extra, which is null when the extra is absent.
	 */
	private String type = "";
	private GridView gridView;
	private List<DuplicatesBean.Item> list;
	/**
	 * Message 1 means the data is ready and message 2 means the request failed. Both are handled
	 * on the thread that created the activity, where view changes are allowed.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				noloading();
				// A null or empty list hides the grid instead of setting an adapter.
				if (list != null && list.size() != 0) {
					gridView.setAdapter(new DuplicateListAdapter(ActivitiesActivity.this, list));
				} else {
					gridView.setVisibility(View.GONE);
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
		setContentView(R.layout.activity_course);
		// The same value serves as the screen title, the request parameter and the prefix of each
		// opened entry's title.
		type = getIntent().getStringExtra("type");
		initTopLayout(true, type, false, true);
		initView();
		setListening();
		http();
	}
	
	private void http() {
		// When existhttp returns true, the code treats it as no connection: it shows a toast and
		// the no-network view and sends no request.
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
		// The request id passed here is not read in textLoaded.
		httpRequestMy.post(httpRequestParames, this, HttpCode.HTTP_POST_CODE_ONE);
	}

	@Override
	public void textLoaded(String json, int requestid) {
		DuplicatesBean duplicateBean = GsonUtils.changeGsonToBean(json,
				DuplicatesBean.class);
		if (duplicateBean != null && duplicateBean.success && duplicateBean.data != null) {
			// Only the first data entry's list is used. An empty data array leaves no list, and the
			// handler hides the grid.
			list = duplicateBean.data.isEmpty() ? null : duplicateBean.data.get(0).list;
			// The views are not touched here; the handler makes the changes.
			handler.sendEmptyMessage(1);
		} else {
			handler.sendEmptyMessage(2);
		}

	}

	/**
	 * Any failure of the request shows the no-network view.
	 */
	@Override
	public void textfail(int requestid, Exception error) {
		handler.sendEmptyMessage(2);
	}

	@Override
	public void initView() {
		gridView = (GridView) findViewById(R.id.gv_course_list);
		loading = findViewById(R.id.loading);
		nonet = findViewById(R.id.nonet);
		// The loading view stays until the handler calls noloading.
		loading();
	}

	@Override
	public void setListening() {
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 TiezCollectBean bean = new TiezCollectBean();
		 bean.setTitle(list.get(position).title);
		 bean.setTzUrl("http://api.guide.example/s100/newhtmldetail?newsid=" + list.get(position).id);
		 bean.setTiezTitle(type + "--" + list.get(position).title);
		 AppUtils.moveToWebviewActivity(mContext, bean);
	}
}
