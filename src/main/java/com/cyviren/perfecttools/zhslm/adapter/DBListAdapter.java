/*
 * Lists database categories by title and opens the tapped one in the web view; the click is
 * handled on the row itself.
 */
package com.cyviren.perfecttools.zhslm.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.bean.DBListBean;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.consts.HttpUrl;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;

import java.util.List;

/**
 * 数据库分类列表, 点击一行打开对应文章
 */
public class DBListAdapter extends ArrayAdapter<DBListBean.Data> {

	public DBListAdapter(Context context, List<DBListBean.Data> list) {
		super(context, R.layout.item_grid_text, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// ArrayAdapter inflates or reuses item_grid_text, whose root must be a TextView for this
		// cast.
		TextView view = (TextView) super.getView(position, convertView, parent);
		final DBListBean.Data data = getItem(position);
		// Replaces ArrayAdapter's toString text.
		view.setText(data.title);
		// Reset on every bind so a recycled row opens its current item. The URL is
		// WEBVIEW_BASE_URL followed by data.id.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TiezCollectBean bean = new TiezCollectBean();
				bean.setTitle(data.title);
				bean.setTiezTitle(data.title);
				bean.setTzUrl(HttpUrl.WEBVIEW_BASE_URL + data.id);
				AppUtils.moveToWebviewActivity(getContext(), bean);
			}
		});
		return view;
	}
}
