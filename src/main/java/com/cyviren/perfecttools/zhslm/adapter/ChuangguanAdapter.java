/*
 * Shows each string in an item_grid_text cell; ArrayAdapter needs that layout's root to be a
 * TextView.
 */
package com.cyviren.perfecttools.zhslm.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.cyviren.perfecttools.zhslm.R;

import java.util.List;

/**
 * 闯关分类网格, 每格显示一个名称
 */
public class ChuangguanAdapter extends ArrayAdapter<String> {

	public ChuangguanAdapter(Context context, List<String> list) {
		super(context, R.layout.item_grid_text, list);
	}
}
