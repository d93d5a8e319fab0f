/*
 * Drives the three tabbed guide screens (newest and most-read guides, the battle guide and the
 * level guide). It checks their tab titles, the fragment class behind each page and the rows each
 * page loads. It also checks the paging of the newest list and the intent a tapped entry opens.
 * pageList is the shared step: it picks a page from the pager and waits until that page's list has
 * rows.
 */
package com.cyviren.perfecttools.zhslm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;

import com.cyviren.perfecttools.zhslm.activity.ChuangguanActivity;
import com.cyviren.perfecttools.zhslm.activity.DuplicateActicity;
import com.cyviren.perfecttools.zhslm.activity.SecondDuplicateActivity;
import com.cyviren.perfecttools.zhslm.activity.StrategyListActivity;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.fragment.ChuangguanFragment;
import com.cyviren.perfecttools.zhslm.fragment.FragmentStrategyList4Hot;
import com.cyviren.perfecttools.zhslm.fragment.FragmentStrategyList4New;
import com.cyviren.perfecttools.zhslm.fragment.SimplyDuplicateFragment;
import com.cyviren.perfecttools.zhslm.view.XListView;

import org.junit.Test;

public class TabScreensTest extends AppTestBase {

	/** The page's fragment once its view holds a list with rows. */
	private static AdapterView<?> pageList(Activity screen, int page, int listId) throws Exception {
		// Waits for the adapter first, because the pager may not have one right after start. Then
		// it takes the page's fragment and selects the page so the fragment builds its view. The
		// wait on fragment.getView() only ends if getItem hands back the same fragment the pager
		// shows.
		ViewPager pager = (ViewPager) screen.findViewById(R.id.vp_duplicate);
		waitFor(() -> pager.getAdapter() != null);
		Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
		pager.setCurrentItem(page);
		waitFor(() -> fragment.getView() != null && hasRows((AdapterView<?>) fragment.getView().findViewById(listId)));
		return (AdapterView<?>) fragment.getView().findViewById(listId);
	}

	private static String tabs(Activity screen) {
		// Tab titles come back as one trimmed string, so two tabs read like "最新 热门".
		return texts(screen.findViewById(R.id.psts_duplicate)).trim();
	}

	@Test
	public void guideListsShowNewestAndMostReadAndPageToTheEnd() throws Exception {
		StrategyListActivity guides = start(StrategyListActivity.class, intent(StrategyListActivity.class));
		assertEquals("最新 热门", tabs(guides));
		ViewPager pager = (ViewPager) guides.findViewById(R.id.vp_duplicate);
		assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof FragmentStrategyList4New);
		assertTrue(((FragmentPagerAdapter) pager.getAdapter()).getItem(1) instanceof FragmentStrategyList4Hot);
		// The hot page is loaded first, then the newest page; each call selects its own page.
		XListView hot = (XListView) pageList(guides, 1, R.id.xlv);
		assertTrue(texts(hot.getChildAt(0)).contains("平民最强阵容推荐"));
		XListView newest = (XListView) pageList(guides, 0, R.id.xlv);
		// Footer views are subtracted so that only data rows are counted: ten after the first
		// load.
		assertEquals(10, newest.getCount() - newest.getFooterViewsCount());
		assertTrue(texts(newest.getChildAt(0)).contains("新版本英雄强度排行"));
		newest.setSelection(newest.getCount() - 1);
		waitFor(() -> newest.getCount() - newest.getFooterViewsCount() == 13);
		// A further scroll past the last page must add nothing: the count stays 13 and the footer
		// reads "没有更多了".
		newest.setSelection(newest.getCount() - 1);
		settle();
		assertEquals(13, newest.getCount() - newest.getFooterViewsCount());
		assertTrue(texts(newest).contains("没有更多了"));
		// Position 12 is the thirteenth guide; the position argument, not the passed view, decides
		// which entry opens.
		newest.performItemClick(newest.getChildAt(0), 12, 12);
		TiezCollectBean bean = tiez(next(guides));
		assertEquals("新手开荒七天速成攻略", bean.getTiezTitle());
		assertTrue(bean.getTzUrl().endsWith("newsid=101"));
	}

	@Test
	public void aRefusedConnectionStopsTheGuideListsLoading() throws Exception {
		StrategyListActivity guides = start(StrategyListActivity.class, intent(StrategyListActivity.class));
		XListView newest = (XListView) pageList(guides, 0, R.id.xlv);
		// After the connection is refused, reaching the end shows the no-more footer instead of
		// new rows. A freshly started screen then shows the no-network view on both pages, with
		// the loading view gone.
		refused();
		newest.setSelection(newest.getCount() - 1);
		waitFor(() -> texts(newest).contains("没有更多了"));
		FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) start(StrategyListActivity.class,
				intent(StrategyListActivity.class)).findViewById(R.id.vp_duplicate)).getAdapter();
		for (int page = 0; page < 2; page++) {
			View view = pages.getItem(page).getView();
			waitFor(() -> view.findViewById(R.id.nonet).getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
		}
	}

	@Test
	public void battleGuideShowsOneTabPerGroupAndOpensAnEntry() throws Exception {
		DuplicateActicity battle = start(DuplicateActicity.class,
				new Intent(intent(DuplicateActicity.class)).putExtra("titleBarName", "战斗宝典"));
		assertEquals("战斗宝典", title(battle));
		// The tab titles are read only after page 1's grid has rows.
		AdapterView<?> grid = pageList(battle, 1, R.id.gv_course_list);
		assertEquals("副本 活动", tabs(battle));
		assertTrue(((FragmentPagerAdapter) ((ViewPager) battle.findViewById(R.id.vp_duplicate)).getAdapter())
				.getItem(1) instanceof SimplyDuplicateFragment);
		// The first cell's text is used untrimmed, so texts must end it with a space. For example,
		// "试炼之塔 " + "限时挑战" gives the expected string.
		assertEquals("试炼之塔 限时挑战", texts(grid.getChildAt(0)) + texts(grid.getChildAt(1)).trim());
		tap(grid, 0);
		TiezCollectBean bean = tiez(next(battle));
		// The opened entry's title joins the screen title, the tab name and the entry name with
		// "--".
		assertEquals("战斗宝典--活动--试炼之塔", bean.getTiezTitle());
		assertTrue(bean.getTzUrl().endsWith("newsid=427"));
	}

	@Test
	public void levelGuideOpensAGroupAndThenAnEntry() throws Exception {
		ChuangguanActivity levels = start(ChuangguanActivity.class, intent(ChuangguanActivity.class));
		AdapterView<?> groups = pageList(levels, 0, R.id.gv_course_list);
		assertEquals("普通关卡 精英关卡", tabs(levels));
		assertTrue(((FragmentPagerAdapter) ((ViewPager) levels.findViewById(R.id.vp_duplicate)).getAdapter())
				.getItem(0) instanceof ChuangguanFragment);
		assertEquals("第一章 第二章", texts(groups.getChildAt(0)) + texts(groups.getChildAt(1)).trim());
		tap(groups, 1);
		// next only returns the intent the tap asked for, so the test starts
		// SecondDuplicateActivity itself from that intent.
		Intent open = next(levels);
		assertEquals(SecondDuplicateActivity.class.getName(), open.getComponent().getClassName());
		SecondDuplicateActivity group = start(SecondDuplicateActivity.class, open);
		assertEquals("第二章", title(group));
		AdapterView<?> entries = (AdapterView<?>) group.findViewById(R.id.gv_course_list);
		assertEquals(2, entries.getAdapter().getCount());
		assertEquals("2-10 黄金法老", texts(row(entries, 1)).trim());
		tap(entries, 1);
		TiezCollectBean bean = tiez(next(group));
		// Here only the entry's own title is checked, not the joined title.
		assertEquals("2-10 黄金法老", bean.getTitle());
		assertTrue(bean.getTzUrl().endsWith("newsid=504"));
	}
}
