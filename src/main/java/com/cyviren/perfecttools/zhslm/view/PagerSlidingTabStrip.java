/*
 * A scrolling row of text tabs bound to a ViewPager. setViewPager builds one tab per adapter page
 * and installs the strip as the pager's listener. select recolours the tabs and scrolls the chosen
 * one into view. Because the strip takes over the pager's listener, other code listens through
 * setOnPageChangeListener, and each pager event is forwarded to that delegate.
 */
package com.cyviren.perfecttools.zhslm.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.R;

/**
 * ViewPager 顶部的标签栏, 每页一个标签, 选中的标签高亮
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabs;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegate;
	private boolean expand;
	private boolean smooth;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		setHorizontalScrollBarEnabled(false);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		// This replaces any listener already on the pager; a listener given to the strip through
		// setOnPageChangeListener still receives every event.
		pager.setOnPageChangeListener(this);
		tabs.removeAllViews();
		// The adapter must already be set, because the tabs are built once from its count and
		// titles; a later change in the page count is not reflected until setViewPager is called
		// again.
		PagerAdapter adapter = pager.getAdapter();
		int pad = (int) (14 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			final int page = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setTextSize(15);
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(pad, pad / 2, pad, pad / 2);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(page);
				}
			});
			// expand is read only here, so setShouldExpand takes effect only when called before
			// setViewPager. Expanded tabs split the width equally with weight 1.
			tabs.addView(tab, expand ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
					: new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}
		select(pager.getCurrentItem());
	}

	public void setShouldExpand(boolean shouldExpand) {
		expand = shouldExpand;
	}

	public void setSmoothScrollingEnabled(boolean enabled) {
		smooth = enabled;
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		delegate = listener;
	}

	private void select(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++) {
			((TextView) tabs.getChildAt(i)).setTextColor(getResources().getColor(
					i == position ? R.color.v_tab_selected : R.color.v_tab_text));
		}
		View tab = tabs.getChildAt(position);
		if (tab != null) {
			// Centres the tab: with the tab at left 300, width 100 and the strip 400 wide, x = 300
			// - (400 - 100) / 2 = 150. Before layout all of these are 0, so the strip scrolls to
			// 0.
			int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
			if (smooth) {
				smoothScrollTo(x, 0);
			} else {
				scrollTo(x, 0);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (delegate != null) {
			delegate.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		select(position);
		if (delegate != null) {
			delegate.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (delegate != null) {
			delegate.onPageScrollStateChanged(state);
		}
	}
}
