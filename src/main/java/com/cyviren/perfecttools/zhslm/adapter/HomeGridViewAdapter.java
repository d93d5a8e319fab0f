/*
 * Home grid of labels where three cells show an update-count badge, set later through
 * setUpdataCountData. The count strings must parse as ints.
 */
package com.cyviren.perfecttools.zhslm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.view.BadgeView;

import java.util.Collections;
import java.util.List;

/**
 * 首页功能网格, 资讯/礼包/游戏攻略 格子上显示更新数量
 */
public class HomeGridViewAdapter extends ArrayAdapter<String> {
	private List<String> counts = Collections.emptyList();

	public HomeGridViewAdapter(Context context, List<String> labels) {
		super(context, 0, labels);
	}

	public void setUpdataCountData(List<String> counts) {
		this.counts = counts;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_grid, parent, false);
			// The badge view is cached in the tag so recycled cells skip that lookup.
			view.setTag(view.findViewById(R.id.home_badge));
		}
		((TextView) view.findViewById(R.id.home_label)).setText(getItem(position));
		// Positions 0 and 1 read counts 0 and 1, position 6 reads count 2, and any other position
		// gets -1 and a badge of 0. For example counts ["3","0","5"] at position 6 show 5.
		int countIndex = position < 2 ? position : position == 6 ? 2 : -1;
		((BadgeView) view.getTag()).setBadgeCount(countIndex >= 0 && countIndex < counts.size() ? Integer.parseInt(counts.get(countIndex)) : 0);
		return view;
	}
}
