/*
 * Checks the application object's screen bookkeeping, its lookup of downloads by game, and how the
 * JSON parsers take failed or unreadable answers. Every test goes through the one shared
 * MyApplication.getInstance(), so each sets the state it needs first: openTwo clears the screens,
 * and the download test replaces the whole download list.
 */
package com.cyviren.perfecttools.zhslm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cyviren.perfecttools.zhslm.activity.AboutUsActivity;
import com.cyviren.perfecttools.zhslm.activity.SecondDuplicateActivity;
import com.cyviren.perfecttools.zhslm.bean.ChuangguanBean;
import com.cyviren.perfecttools.zhslm.bean.DownloadItem;
import com.cyviren.perfecttools.zhslm.bean.DuplicatesBean;
import com.cyviren.perfecttools.zhslm.parserjson.FragmentUpToDateRaidersJSON;
import com.cyviren.perfecttools.zhslm.parserjson.MainBeanParseJson;
import com.cyviren.perfecttools.zhslm.utils.GsonUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

public class MyApplicationTest extends AppTestBase {

	/**
	 * Finishes any screens left from earlier tests, then opens exactly two.
	 * SecondDuplicateActivity gets a "data" extra: a list whose only element is an empty list of
	 * level items.
	 */
	private static Activity[] openTwo() {
		MyApplication.getInstance().finishAllActivity();
		ArrayList<Object> data = new ArrayList<Object>();
		data.add(new ArrayList<ChuangguanBean.Item>());
		return new Activity[] { start(AboutUsActivity.class, intent(AboutUsActivity.class)),
				start(SecondDuplicateActivity.class, intent(SecondDuplicateActivity.class).putExtra("data", data)) };
	}

	/**
	 * Only the game id and download state are set; every other field keeps its default.
	 */
	private static DownloadItem download(String gameid, int state) {
		DownloadItem item = new DownloadItem();
		item.setGameid(gameid);
		item.setDownloadState(state);
		return item;
	}

	@Test
	public void finishAllActivityFinishesEveryOpenScreen() {
		Activity[] open = openTwo();
		MyApplication.getInstance().finishAllActivity();
		assertTrue(open[0].isFinishing() && open[1].isFinishing());
	}

	@Test
	public void backFristActivityFinishesOnlyTheScreensNotNamed() {
		Activity[] open = openTwo();
		// The argument is a comma-separated list of simple class names. AboutUsActivity is in it
		// and stays open; SecondDuplicateActivity is not and is finished.
		MyApplication.getInstance().backFristActivity("MainActivity,AboutUsActivity");
		assertFalse(open[0].isFinishing());
		assertTrue(open[1].isFinishing());
	}

	@Test
	public void getdownloadFindsOnlyTheFinishedDownloadOfThatGame() {
		MyApplication app = MyApplication.getInstance();
		// Only the item with both this game id and state 6 may match. The same game at state 3 and
		// another game at state 6 are skipped, and assertSame demands that very object back.
		DownloadItem done = download("zhaohuanshilianmeng", 6);
		app.setDownloadItems(new ArrayList<DownloadItem>(Arrays.asList(download("zhaohuanshilianmeng", 3),
				download("other", 6), done)));
		assertSame(done, app.getdownload("zhaohuanshilianmeng"));
		// With no matching item in the list, the lookup gives null rather than an unfinished item.
		app.setDownloadItems(new ArrayList<DownloadItem>(Arrays.asList(download("zhaohuanshilianmeng", 3))));
		assertNull(app.getdownload("zhaohuanshilianmeng"));
	}

	@Test
	public void parsersTakeAFailedOrUnparsableAnswerAsAFailure() {
		// Any of these counts as a failure: an HTML body gives null from Gson, and a parser
		// reports isSuccess false for "success":false, for non-JSON and for an empty string.
		assertNull(GsonUtils.changeGsonToBean("<html>", DuplicatesBean.class));
		assertFalse(new MainBeanParseJson("{\"success\":false,\"msg\":\"x\"}").isSuccess());
		assertFalse(new MainBeanParseJson("not json").isSuccess());
		assertFalse(new FragmentUpToDateRaidersJSON("{\"success\":false}").isSuccess());
		assertFalse(new FragmentUpToDateRaidersJSON("").isSuccess());
		// On success, cpi comes back as the string "-1", and the list entries are read from the
		// "data" array.
		FragmentUpToDateRaidersJSON last = new FragmentUpToDateRaidersJSON(
				"{\"success\":true,\"cpi\":\"-1\",\"data\":[{\"glId\":\"7\",\"glName\":\"a\",\"glDate\":\"d\"}]}");
		assertTrue(last.isSuccess());
		assertEquals("-1", last.getCpi());
		assertEquals("7", last.getList().get(0).getGlId());
	}
}
