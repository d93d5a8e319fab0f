/*
 * Shows a grid of items handed in through setData and opens a web detail page for the item tapped.
 * setData must run before onCreateView, because the adapter is built from the data list there.
 * onItemClick then indexes the same list by the tapped position and builds a TiezCollectBean for
 * AppUtils.moveToWebviewActivity.
 */
package com.cyviren.perfecttools.zhslm.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.adapter.DuplicateListAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragment;
import com.cyviren.perfecttools.zhslm.bean.DuplicatesBean;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;

import java.util.List;

public class SimplyDuplicateFragment extends BaseFragment implements AdapterView.OnItemClickListener {
	private String titleBarName;// 标题栏的 界面 信息
	private String itemsName;// 特殊组件的 界面 信息
	private List<DuplicatesBean.Item> data;

	private GridView gridView;

	@SuppressLint("InflateParams")
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_duplicate, container, false);
		initView(view);
		gridView.setAdapter(new DuplicateListAdapter(getActivity(), data));
		return view;
	}

	public void initView(View view) {
		gridView = (GridView) view.findViewById(R.id.gv_course_list);
		gridView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position indexes the list that was given to the adapter, so both must stay
		// the same list.
		moveToWebviewActivity(data.get(position).id, data.get(position).title);
	}

	private void moveToWebviewActivity(String id, String title) {
		TiezCollectBean bean = new TiezCollectBean();
		bean.setTitle(title);
		// The page title joins three parts with "--": titleBarName A, itemsName B and item title C
		// give "A--B--C".
		bean.setTiezTitle(titleBarName + "--" + itemsName + "--" + title);
		// The item id is appended as the newsid value of the detail URL.
		bean.setTzUrl("http://api.gamehub.example/s100/newhtmldetail?newsid=" + id);
		AppUtils.moveToWebviewActivity(mActivity, bean);
	}

	/**
	 * 用于设置 界面 新闻网的绑定数据
	 */
	public void setData(List<DuplicatesBean.Item> data, String titleBarName, String itemsName) {
		// The list is stored by reference, and it must be set before the view is created so the
		// adapter gets it.
		this.data = data;
		this.titleBarName = titleBarName;
		this.itemsName = itemsName;
	}

}
