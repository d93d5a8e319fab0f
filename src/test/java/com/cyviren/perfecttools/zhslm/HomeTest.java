/*
 * Drives the home screen against the content server. Each test stores a quitTime, launches
 * MainActivity and waits for the grid to fill. The tests check the launch wiring and the activity
 * registry, the carousel, the new-content badges, the twelve grid cells and search. Some feed
 * answers straight into HomeFragment.textLoaded to reach the empty and late cases.
 */
package com.cyviren.perfecttools.zhslm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cyviren.perfecttools.zhslm.activity.ActivitiesActivity;
import com.cyviren.perfecttools.zhslm.activity.BaseWebviewActivity;
import com.cyviren.perfecttools.zhslm.activity.MainActivity;
import com.cyviren.perfecttools.zhslm.activity.SearchActivity;
import com.cyviren.perfecttools.zhslm.consts.FragmentTag;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;
import com.cyviren.perfecttools.zhslm.fragment.HomeFragment;
import com.cyviren.perfecttools.zhslm.utils.SharedPreferencesUtil;
import com.cyviren.perfecttools.zhslm.view.BadgeView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeTest extends AppTestBase {
	private MainActivity home;
	private GridView grid;

	private void startHome(long quitTime) throws Exception {
		// quitTime is written before launch so that the badge counts are taken relative to it: 0
		// makes every served item count as new, and the current time makes none new.
		SharedPreferencesUtil.putLong(RuntimeEnvironment.getApplication(), "quitTime", quitTime);
		home = start(MainActivity.class, intent(MainActivity.class));
		grid = (GridView) home.findViewById(R.id.gv_home);
		waitFor(() -> hasRows(grid));
	}

	private HomeFragment fragment() {
		return (HomeFragment) home.getSupportFragmentManager().findFragmentByTag(FragmentTag.D_FRAGMENT_MIAN);
	}

	private BadgeView badge(int position) {
		// Each grid row keeps its BadgeView as its view tag.
		return (BadgeView) row(grid, position).getTag();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void launcherShowsHomeJoinsTheActivityListAndStoresQuitTimeWhenLeft() throws Exception {
		// Checks the manifest's launcher entry and the application class before starting the
		// activity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
		ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(launcher.get().getSupportFragmentManager()
				.findFragmentByTag(FragmentTag.D_FRAGMENT_MIAN) instanceof HomeFragment);
		// activitys is a private static list in MyApplication, read by reflection; the activity
		// must join it on create and leave it on destroy.
		Field field = MyApplication.class.getDeclaredField("activitys");
		field.setAccessible(true);
		List<Object> activities = (List<Object>) field.get(null);
		assertTrue(activities.contains(launcher.get()));
		long before = System.currentTimeMillis();
		launcher.pause().stop().destroy();
		assertFalse(activities.contains(launcher.get()));
		// Leaving must record a quitTime no earlier than the moment taken just before destroy.
		assertTrue(SharedPreferencesUtil.getLong(launcher.get(), "quitTime", 0) >= before);
	}

	@Test
	public void carouselShowsOnePagePerEntryWithItsPicture() throws Exception {
		startHome(0);
		// The carousel is the first child of its container, and the ViewPager is the carousel's
		// first child, as CarouselPic builds it.
		ViewGroup carousel = (ViewGroup) ((ViewGroup) home.findViewById(R.id.a_home_ll_loop_pics)).getChildAt(0);
		ViewPager pager = (ViewPager) carousel.getChildAt(0);
		waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
		assertEquals(3, pager.getAdapter().getCount());
		ImageView first = (ImageView) pager.getChildAt(0);
		// The image arrives from a background thread, so the test waits for it instead of
		// asserting at once.
		waitFor(() -> first.getDrawable() != null);
	}

	@Test
	public void carouselIsHiddenWithNoEntries() throws Exception {
		startHome(0);
		// HTTP_POST_CODE_ONE marks the carousel answer, and an empty data array must hide the
		// whole container.
		fragment().textLoaded("{\"success\":true,\"data\":[]}", HttpCode.HTTP_POST_CODE_ONE);
		waitFor(() -> home.findViewById(R.id.a_home_ll_loop_pics).getVisibility() == View.GONE);
	}

	@Test
	public void badgesShowTheNewCountsAndATapClearsOne() throws Exception {
		startHome(0);
		// The counts 3, 3 and 13, and the hidden badge at cell 2, are what the served content
		// yields when quitTime is 0.
		assertEquals("3", badge(0).getText().toString());
		assertEquals("3", badge(1).getText().toString());
		assertEquals("13", badge(6).getText().toString());
		assertEquals(View.GONE, badge(2).getVisibility());
		View news = row(grid, 0);
		grid.performItemClick(news, 0, 0);
		// The click must hide the badge held in the tag of the clicked row.
		assertEquals(View.GONE, ((View) news.getTag()).getVisibility());
	}

	@Test
	public void badgesShowNothingWhenNothingIsNew() throws Exception {
		startHome(System.currentTimeMillis());
		for (int position : new int[] { 0, 1, 6 }) {
			assertEquals(View.GONE, badge(position).getVisibility());
		}
	}

	@Test
	public void aRefusedConnectionStillShowsTheGridWithoutBadges() throws Exception {
		refused();
		startHome(0);
		assertEquals(View.GONE, badge(0).getVisibility());
	}

	@Test
	public void aCountAnswerWithNoDataOrAfterTheViewIsGoneDoesNoHarm() throws Exception {
		startHome(0);
		HomeFragment fragment = fragment();
		// HTTP_POST_CODE_TWO marks the count answer; one with no data must leave the grid intact.
		fragment.textLoaded("{\"success\":true}", HttpCode.HTTP_POST_CODE_TWO);
		settle();
		assertTrue(hasRows(grid));
		// Once the fragment is removed, a late full answer must be ignored without throwing; the
		// test passes if settle completes.
		home.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
		home.getSupportFragmentManager().executePendingTransactions();
		fragment.textLoaded("{\"success\":true,\"data\":{\"gl\":\"1\",\"zx\":\"1\",\"lb\":\"1\"}}", HttpCode.HTTP_POST_CODE_TWO);
		settle();
	}

	@Test
	public void eachCellOpensItsScreen() throws Exception {
		startHome(0);
		List<String> opened = new ArrayList<String>();
		for (int position = 0; position < 12; position++) {
			tap(grid, position);
			// getNextStartedActivity takes the intent off the queue, so each tap's intent is read
			// exactly once.
			Intent intent = next(home);
			String type = intent.getStringExtra("type");
			// Each entry is the short class name, plus the type extra when present, plus the
			// titleBarName extra for cell 7 only.
			opened.add(intent.getComponent().getShortClassName().replace(".activity.", "")
					+ (type != null ? ":" + type : "") + (position == 7 ? ":" + intent.getStringExtra("titleBarName") : ""));
		}
		assertEquals("[NewsActivity, GiftsListActivity, ServerListActivity, DBReActivity, ActivitiesActivity:新手指引, "
				+ "ActivitiesActivity:高手进阶, StrategyListActivity, DuplicateActicity:战斗宝典, ActivitiesActivity:英雄养成, "
				+ "ActivitiesActivity:阵容搭配, ActivitiesActivity:天赋加点, ActivitiesActivity:技能大全]", opened.toString());
	}

	@Test
	public void searchListsTheGuidesHoldingTheWordAndOpensOne() throws Exception {
		startHome(0);
		((EditText) home.findViewById(R.id.i_t_l_search_edittext)).setText(" 阵容 ");
		home.findViewById(R.id.search_btn).performClick();
		Intent search = next(home);
		assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
		assertEquals("阵容", search.getStringExtra("keyws"));
		SearchActivity results = start(SearchActivity.class, search);
		ListView list = (ListView) results.findViewById(R.id.lv_db);
		waitFor(() -> hasRows(list));
		assertEquals(4, list.getAdapter().getCount());
		for (int i = 0; i < 4; i++) {
			assertTrue(texts(row(list, i)).contains("阵容"));
		}
		tap(list, 0);
		Intent web = next(results);
		assertEquals(BaseWebviewActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(tiez(web).getTitle().contains("阵容"));
		// Search results point at detail pages whose ids have three digits and start with 1.
		assertTrue(tiez(web).getTzUrl().matches("http://.*/s100/newhtmldetail\\?newsid=1\\d\\d"));
	}

	@Test
	public void enterSearchesOnceAndABlankWordSearchesNothing() throws Exception {
		startHome(0);
		EditText box = (EditText) home.findViewById(R.id.i_t_l_search_edittext);
		box.setText("   ");
		home.findViewById(R.id.search_btn).performClick();
		// A word that is blank after trimming only shows the toast and starts nothing.
		assertEquals("请输入正确的关键字", ShadowToast.getTextOfLatestToast());
		assertNull(next(home));
		box.setText("攻略");
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertNotNull(next(home));
		// An Enter press, down and up together, must start exactly one search, so the second next
		// returns null.
		assertNull(next(home));
	}
}
