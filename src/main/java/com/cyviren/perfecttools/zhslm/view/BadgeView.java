/*
 * A small centred count label whose text and visibility change only through setBadgeCount.
 */
package com.cyviren.perfecttools.zhslm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.R;

/**
 * 红色数字角标, 数量为0时隐藏
 */
public class BadgeView extends TextView {

	public BadgeView(Context context) {
		this(context, null);
	}

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.drawable.v_badge_bg);
		setTextColor(Color.WHITE);
		setTextSize(11);
		setGravity(Gravity.CENTER);
		// The sides get five dp of padding; at density 2 that is 10 px.
		int p = (int) (5 * getResources().getDisplayMetrics().density);
		setPadding(p, 0, p, 0);
		// The badge starts hidden and appears only after a positive count is set.
		setBadgeCount(0);
	}

	public void setBadgeCount(int count) {
		// A count of zero or below clears the text and takes the view out of layout with GONE.
		setText(count > 0 ? String.valueOf(count) : "");
		setVisibility(count > 0 ? VISIBLE : GONE);
	}
}
