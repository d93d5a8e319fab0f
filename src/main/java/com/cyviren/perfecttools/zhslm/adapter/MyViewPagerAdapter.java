/*
 * Serves a fixed list of fragments, with parallel page titles, to a ViewPager.
 */
package com.cyviren.perfecttools.zhslm.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyviren.perfecttools.zhslm.base.BaseFragment;

import java.util.List;

/**
 * ViewPager 的碎片适配器, 带页面标题
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
	private final List<BaseFragment> fragments;
	private final List<String> titles;

	/**
	 * Both lists are held, not copied. titles needs an entry for every fragment index, because
	 * getCount uses only fragments.
	 */
	public MyViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
		super(fm);
		this.fragments = fragments;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when the FragmentManager has no fragment for the
		// position yet.
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return titles.get(position);
	}
}
