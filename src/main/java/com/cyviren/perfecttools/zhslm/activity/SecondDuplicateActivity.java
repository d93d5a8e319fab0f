/*
 * Shows one group's entries in a grid and opens the tapped entry in the web view, with no network
 * request. The group title and the entries come from the launching Intent. onCreate must unpack
 * items before initView, which builds the grid labels from it.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.adapter.ChuangguanAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.bean.ChuangguanBean;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.consts.HttpUrl;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 闯关大全的一个分组: 标题为 title, data 的唯一一项是分组的条目; 点击一条在网页中打开
 */
public class SecondDuplicateActivity extends BaseFragmentActivity implements CommMethod, AdapterView.OnItemClickListener {
	private String title;
	private GridView gridView;
	private List<ChuangguanBean.Item> items;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course);
		title = getIntent().getStringExtra("title");
		initTopLayout(true, title, false, true);
		// The Intent must carry a "data" extra with at least one element. Element 0 is itself the
		// entry list, cast unchecked.
		ArrayList<?> data = getIntent().getExtras().getParcelableArrayList("data");
		items = (List<ChuangguanBean.Item>) data.get(0);
		initView();
		setListening();
	}

	@Override
	public void initView() {
		gridView = (GridView) findViewById(R.id.gv_course_list);
		List<String> titles = new ArrayList<String>();
		// Labels are taken in list order, so grid position i is items.get(i).
		for (ChuangguanBean.Item item : items) {
			titles.add(item.title);
		}
		gridView.setAdapter(new ChuangguanAdapter(this, titles));
	}

	@Override
	public void setListening() {
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TiezCollectBean bean = new TiezCollectBean();
		bean.setTitle(items.get(position).title);
		// The page title joins group and entry: group "A" and entry "B" give "A--B".
		bean.setTiezTitle(title + "--" + items.get(position).title);
		bean.setTzUrl(HttpUrl.WEBVIEW_BASE_URL + items.get(position).id);
		AppUtils.moveToWebviewActivity(mContext, bean);
	}
}
