/*
 * Grid adapter that shows each guide entry's title in an item_grid_text cell.
 */
package com.cyviren.perfecttools.zhslm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.bean.DuplicatesBean;

import java.util.List;

/**
 * 文章网格, 每格显示标题
 */
public class DuplicateListAdapter extends ArrayAdapter<DuplicatesBean.Item> {

	public DuplicateListAdapter(Context context, List<DuplicatesBean.Item> list) {
		super(context, R.layout.item_grid_text, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or recycles the cell and requires its root to be a TextView. The
		// text is then replaced with title instead of the item's toString.
		TextView view = (TextView) super.getView(position, convertView, parent);
		view.setText(getItem(position).title);
		return view;
	}
}
