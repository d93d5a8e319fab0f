/*
 * Shows latest and hot guides as two tabs over a ViewPager, built directly in onCreate with no
 * request of its own.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.adapter.MyViewPagerAdapter;
import com.cyviren.perfecttools.zhslm.base.BaseFragment;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.fragment.FragmentStrategyList4Hot;
import com.cyviren.perfecttools.zhslm.fragment.FragmentStrategyList4New;
import com.cyviren.perfecttools.zhslm.view.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 游戏攻略: 最新与热门两个标签
 */
public class StrategyListActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the grouped-guide layout for its pager and tab strip. loading and nonet stay
		// unset here.
		setContentView(R.layout.activity_duplicate);
		initTopLayout(true, "游戏攻略", false, true);
		// Fragment order must match the title list below: index 0 is 最新, index 1 is 热门.
		List<BaseFragment> fragments = new ArrayList<BaseFragment>();
		fragments.add(new FragmentStrategyList4New());
		fragments.add(new FragmentStrategyList4Hot());
		ViewPager vp = (ViewPager) findViewById(R.id.vp_duplicate);
		vp.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragments, Arrays.asList("最新", "热门")));
		// The tab strip reads the pager's adapter, so it is bound only after setAdapter.
		PagerSlidingTabStrip pagerDh = (PagerSlidingTabStrip) findViewById(R.id.psts_duplicate);
		pagerDh.setShouldExpand(true);
		pagerDh.setViewPager(vp);
	}
}
