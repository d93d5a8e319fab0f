/*
 * Checks the guide web screen and the About screen. For the web screen: it loads the page named by
 * the "Tiez" extra or by push content, collects and uncollects it in the tzsc table of zhslm.db,
 * goes back through page history before closing, and retries from the no-network view. Whether a
 * page is collected is stored in the database, so a collect in one test run is seen by each later
 * screen for the same URL.
 */
package com.cyviren.perfecttools.zhslm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.activity.AboutUsActivity;
import com.cyviren.perfecttools.zhslm.activity.BaseWebviewActivity;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class WebviewTest extends AppTestBase {
	private static final String URL = "http://api.guide.example/s100/newhtmldetail?newsid=102";

	private static BaseWebviewActivity openGuide() {
		TiezCollectBean bean = new TiezCollectBean();
		bean.setTitle("平民最强阵容推荐");
		bean.setTiezTitle("阵容搭配--平民最强阵容推荐");
		bean.setTzUrl(URL);
		return start(BaseWebviewActivity.class, intent(BaseWebviewActivity.class).putExtra("Tiez", bean));
	}

	private static String loaded(BaseWebviewActivity web) {
		// The URL the screen last handed to its WebView, as Robolectric records it; null if
		// nothing was loaded.
		return shadowOf((WebView) web.findViewById(R.id.detail_webview)).getLastLoadedUrl();
	}

	private static String collectTap(BaseWebviewActivity web) {
		web.findViewById(R.id.i_t_l_right_setting_btn).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void webViewLoadsThePageAndCollectsItUntilUncollected() throws Exception {
		BaseWebviewActivity web = openGuide();
		assertEquals(URL, loaded(web));
		assertEquals("收藏成功！", collectTap(web));
		// Opens the app's database directly to check the stored row. collectedTime must look like
		// "yyyy-MM-dd HH:mm".
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("zhslm.db", 0, null);
		Cursor row = db.rawQuery("select tiezTitle, title, collectedTime from tzsc where tzurl = ?", new String[] { URL });
		assertTrue(row.moveToFirst());
		assertEquals("阵容搭配--平民最强阵容推荐", row.getString(0));
		assertEquals("平民最强阵容推荐", row.getString(1));
		assertTrue(row.getString(2).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
		row.close();
		// A new screen for the same URL finds it collected, so the tap uncollects it; afterwards
		// the table is empty.
		assertEquals("取消收藏成功！", collectTap(openGuide()));
		Cursor none = db.rawQuery("select * from tzsc", null);
		assertEquals(0, none.getCount());
		none.close();
		db.close();
		// Collecting works again after the test closed its own database handle.
		assertEquals("收藏成功！", collectTap(openGuide()));
	}

	@Test
	public void leftButtonAndBackGoBackInThePageHistoryThenClose() throws Exception {
		BaseWebviewActivity web = openGuide();
		WebView page = (WebView) web.findViewById(R.id.detail_webview);
		// With two history entries, the first tap calls goBack once and keeps the screen open. The
		// shadow then has no page to go back to, so the second tap finishes the screen.
		shadowOf(page).pushEntryToHistory(URL);
		shadowOf(page).pushEntryToHistory(URL + "4");
		web.findViewById(R.id.i_t_l_left_btn).performClick();
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		assertFalse(web.isFinishing());
		web.findViewById(R.id.i_t_l_left_btn).performClick();
		assertTrue(web.isFinishing());
		BaseWebviewActivity other = openGuide();
		WebView otherPage = (WebView) other.findViewById(R.id.detail_webview);
		shadowOf(otherPage).pushEntryToHistory(URL);
		shadowOf(otherPage).pushEntryToHistory(URL + "4");
		// The back key is handled the same way: onKeyDown returns true and calls goBack.
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadowOf(otherPage).getGoBackInvocations());
	}

	@Test
	public void aPushClickGivesTheTitleAndUrl() throws Exception {
		// The push stub returns the EXTRA_CUSTOM_CONTENT string as the click's custom content. Its
		// JSON title becomes the screen title and its url is loaded.
		BaseWebviewActivity web = start(BaseWebviewActivity.class, intent(BaseWebviewActivity.class).putExtra(
				XGPushManager.EXTRA_CUSTOM_CONTENT, "{\"title\":\"五一版本更新公告\",\"url\":\"" + URL + "\"}"));
		assertEquals("五一版本更新公告", title(web));
		assertEquals(URL, loaded(web));
	}

	@Test
	public void withNoNetworkTheNoNetworkViewRetriesWhenTapped() throws Exception {
		offline();
		BaseWebviewActivity web = openGuide();
		View nonet = web.findViewById(R.id.nonet);
		assertEquals(View.VISIBLE, nonet.getVisibility());
		// While still offline, tapping the no-network view loads nothing. Once a connected Wi-Fi
		// network is set, the same tap loads the URL and hides the view.
		nonet.performClick();
		assertNull(loaded(web));
		ConnectivityManager cm = (ConnectivityManager) web.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		nonet.performClick();
		assertEquals(URL, loaded(web));
		assertEquals(View.GONE, nonet.getVisibility());
	}

	@Test
	public void aboutShowsTheInstalledVersionName() throws Exception {
		AboutUsActivity about = start(AboutUsActivity.class, intent(AboutUsActivity.class));
		// The installed version name, "1.0" in the test environment, is shown as is.
		assertEquals("1.0", ((TextView) about.findViewById(R.id.f_a_au_version)).getText().toString());
	}
}
