/*
 * Binds each guide entry's name and date into an item_list_two row.
 */
package com.cyviren.perfecttools.zhslm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.bean.ZuiXingGonglBean;

import java.util.List;

/**
 * 攻略列表, 每行显示攻略名称和日期
 */
public class FragmentUpToDateRaidersAdapter extends ArrayAdapter<ZuiXingGonglBean> {

	public FragmentUpToDateRaidersAdapter(Context context, List<ZuiXingGonglBean> list) {
		// Resource 0 is never used, because getView inflates rows itself and does not call the
		// superclass.
		super(context, 0, list);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// A recycled row is reused as is. Both text views are looked up and overwritten on every
		// bind.
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.item_list_two, parent, false);
		}
		ZuiXingGonglBean bean = getItem(position);
		((TextView) view.findViewById(R.id.item_title)).setText(bean.getGlName());
		((TextView) view.findViewById(R.id.item_date)).setText(bean.getGlDate());
		return view;
	}
}
