/*
 * Runs each list screen against the content server and checks row counts, row texts and the bean
 * each tap sends to the web-view screen. The last tests cover failure cases: an unknown type,
 * answers with empty or missing data, a refused connection and no network at all. Each of these
 * must end on the no-network view or an empty list.
 */
package com.cyviren.perfecttools.zhslm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyviren.perfecttools.zhslm.activity.ActivitiesActivity;
import com.cyviren.perfecttools.zhslm.activity.BaseWebviewActivity;
import com.cyviren.perfecttools.zhslm.activity.ChuangguanActivity;
import com.cyviren.perfecttools.zhslm.activity.DBReActivity;
import com.cyviren.perfecttools.zhslm.activity.DuplicateActicity;
import com.cyviren.perfecttools.zhslm.activity.GiftsListActivity;
import com.cyviren.perfecttools.zhslm.activity.NewsActivity;
import com.cyviren.perfecttools.zhslm.activity.SearchActivity;
import com.cyviren.perfecttools.zhslm.activity.ServerListActivity;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.consts.HttpCode;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ListScreensTest extends AppTestBase {

	/**
	 * Returns only once the adapter has rows, so callers can read counts straight away.
	 */
	private static AdapterView<?> listOf(Activity screen, int id) throws Exception {
		AdapterView<?> list = (AdapterView<?>) screen.findViewById(id);
		waitFor(() -> hasRows(list));
		return list;
	}

	@Test
	public void newsListsTheNewsAndOpensOne() throws Exception {
		NewsActivity news = start(NewsActivity.class, intent(NewsActivity.class));
		AdapterView<?> list = listOf(news, R.id.lv_db);
		assertEquals(3, list.getAdapter().getCount());
		// Row 0 shows the served time text, checked here by its year prefix.
		assertTrue(texts(row(list, 0)).contains("2025-"));
		tap(list, 1);
		// The bean's title must also appear in the tapped row's text, which ties the list to what
		// the web view opens.
		TiezCollectBean bean = tiez(next(news));
		assertTrue(texts(row(list, 1)).contains(bean.getTitle()));
		// News detail ids run from 200 to 209.
		assertTrue(bean.getTzUrl().matches("http://.*/s100/newhtmldetail\\?newsid=20\\d"));
	}

	@Test
	public void giftsShowNameContentsAndDate() throws Exception {
		GiftsListActivity gifts = start(GiftsListActivity.class, intent(GiftsListActivity.class));
		AdapterView<?> list = listOf(gifts, R.id.lv_db);
		assertEquals(3, list.getAdapter().getCount());
		String first = texts(row(list, 0));
		// The row text is passed as the failure message, so a mismatch shows what was rendered.
		assertTrue(first, first.contains("新手礼包") && first.contains("钻石×100") && first.contains("2025-05-01 10:00"));
	}

	@Test
	public void serversShowTheirOpeningTimes() throws Exception {
		ServerListActivity servers = start(ServerListActivity.class, intent(ServerListActivity.class));
		AdapterView<?> list = listOf(servers, R.id.lv_db);
		assertEquals(3, list.getAdapter().getCount());
		String second = texts(row(list, 1));
		assertTrue(second, second.contains("S2 寒冰王座") && second.contains("2025-05-17 10:00"));
	}

	@Test
	public void databaseListsTheCategoriesAndARowOpensOne() throws Exception {
		DBReActivity db = start(DBReActivity.class, intent(DBReActivity.class));
		AdapterView<?> list = listOf(db, R.id.lv_db);
		assertEquals(3, list.getAdapter().getCount());
		View row = row(list, 2);
		// The click goes to the row view itself rather than through an item click, because that
		// row handles the click.
		row.performClick();
		TiezCollectBean bean = tiez(next(db));
		assertEquals("符文图鉴", texts(row).trim());
		assertEquals("符文图鉴", bean.getTitle());
		assertTrue(bean.getTzUrl().endsWith("newsid=303"));
	}

	@Test
	public void categoryGridShowsItsTypeAndOpensTheWebViewTitledByTheEntry() throws Exception {
		ActivitiesActivity grid = start(ActivitiesActivity.class,
				intent(ActivitiesActivity.class).putExtra("type", "英雄养成"));
		assertEquals("英雄养成", title(grid));
		AdapterView<?> list = listOf(grid, R.id.gv_course_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("英雄升星", texts(row(list, 1)).trim());
		tap(list, 1);
		TiezCollectBean bean = tiez(next(grid));
		// tiezTitle joins the type and the entry with two dashes, while the web view's title bar
		// shows only the entry title.
		assertEquals("英雄养成--英雄升星", bean.getTiezTitle());
		assertTrue(bean.getTzUrl().endsWith("newsid=410"));
		BaseWebviewActivity web = start(BaseWebviewActivity.class,
				intent(BaseWebviewActivity.class).putExtra("Tiez", bean));
		assertEquals("英雄升星", title(web));
	}

	@Test
	public void aFailedAnswerShowsTheNoNetworkView() throws Exception {
		// The server answers a type it does not know with a failure.
		ActivitiesActivity grid = start(ActivitiesActivity.class,
				intent(ActivitiesActivity.class).putExtra("type", "没有这个类型"));
		waitFor(() -> grid.findViewById(R.id.nonet).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, grid.findViewById(R.id.loading).getVisibility());
	}

	@Test
	public void anAnswerWithEmptyOrNoDataShowsNoEntries() throws Exception {
		ActivitiesActivity grid = start(ActivitiesActivity.class,
				intent(ActivitiesActivity.class).putExtra("type", "英雄养成"));
		listOf(grid, R.id.gv_course_list);
		// The grid is first filled by the served answer; an empty data array fed in afterwards
		// must hide it.
		grid.textLoaded("{\"success\":true,\"data\":[]}", HttpCode.HTTP_POST_CODE_ONE);
		waitFor(() -> grid.findViewById(R.id.gv_course_list).getVisibility() == View.GONE);
		ChuangguanActivity levels = start(ChuangguanActivity.class, intent(ChuangguanActivity.class));
		waitFor(() -> ((ViewPager) levels.findViewById(R.id.vp_duplicate)).getAdapter() != null);
		// On the levels screen, an answer with no data key counts as failure and shows the
		// no-network view.
		levels.textLoaded("{\"success\":true}", HttpCode.HTTP_POST_CODE_ONE);
		waitFor(() -> levels.findViewById(R.id.nonet).getVisibility() == View.VISIBLE);
	}

	@Test
	public void aRefusedConnectionShowsTheNoNetworkView() throws Exception {
		refused();
		for (Class<? extends Activity> cls : new Class[] { ActivitiesActivity.class, DBReActivity.class,
				ChuangguanActivity.class, NewsActivity.class, GiftsListActivity.class, ServerListActivity.class,
				SearchActivity.class, DuplicateActicity.class }) {
			// Both extras are set for every class, so each screen finds whatever it reads.
			Activity screen = start(cls, intent(cls).putExtra("type", "英雄养成").putExtra("keyws", "阵容"));
			// With the proxy on a closed port every request fails, and each screen must end with
			// the no-network view shown and loading hidden.
			waitFor(() -> screen.findViewById(R.id.nonet).getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, screen.findViewById(R.id.loading).getVisibility());
		}
	}

	@Test
	public void withNoNetworkEachScreenShowsTheToastAndViewAndSendsNoRequest() throws Exception {
		offline();
		for (Class<? extends Activity> cls : new Class[] { NewsActivity.class, GiftsListActivity.class,
				ServerListActivity.class, DBReActivity.class }) {
			// Resetting the toasts for each screen makes sure the latest toast belongs to that
			// screen.
			ShadowToast.reset();
			Activity screen = start(cls, intent(cls));
			assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_net), ShadowToast.getTextOfLatestToast());
			settle();
			assertEquals(View.VISIBLE, screen.findViewById(R.id.nonet).getVisibility());
			// A null adapter shows that no answer was ever loaded into the list.
			assertNull(((ListView) screen.findViewById(R.id.lv_db)).getAdapter());
		}
	}
}
