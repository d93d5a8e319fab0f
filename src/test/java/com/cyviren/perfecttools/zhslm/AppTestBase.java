package com.cyviren.perfecttools.zhslm;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import guideserver.ContentServer;

/** Runs the app under Robolectric against the content stand-in of stubs/, reached through the proxy. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	@Before
	public void startServer() {
		ContentServer.startForApp();
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	protected static void waitFor(Callable<Boolean> done) throws Exception {
		// 500 rounds of 20 ms give the ten seconds.
		for (int i = 0; i < 500; i++) {
			// Posted work, such as parsed answers and decoded bitmaps, runs only when the main
			// looper is idled.
			shadowOf(Looper.getMainLooper()).idle();
			if (done.call()) {
				return;
			}
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/** Lets the main looper and any answer in flight run for a while. */
	protected static void settle() throws Exception {
		// 25 rounds of 20 ms, about half a second, for cases with no visible state to wait on.
		for (int i = 0; i < 25; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static Intent intent(Class<?> cls) {
		return new Intent(RuntimeEnvironment.getApplication(), cls);
	}

	protected static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes AppUtils.existhttp report offline.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	/** Points the proxy at a closed port, so that every request fails to connect. */
	protected static void refused() {
		System.setProperty("http.proxyPort", "1");
	}

	/** The title that a screen's top bar shows. */
	protected static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.i_t_l_title)).getText().toString();
	}

	protected static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static TiezCollectBean tiez(Intent intent) {
		// Same extra key that AppUtils.moveToWebviewActivity uses.
		return (TiezCollectBean) intent.getSerializableExtra("Tiez");
	}

	/** All the texts that a view and its children show. */
	protected static String texts(View view) {
		// A TextView ends the recursion. The trailing space keeps sibling texts apart.
		if (view instanceof TextView) {
			return ((TextView) view).getText() + " ";
		}
		StringBuilder all = new StringBuilder();
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				all.append(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return all.toString();
	}

	protected static View row(AdapterView<?> list, int position) {
		// Builds the row through the adapter without a recycled view.
		return list.getAdapter().getView(position, null, list);
	}

	protected static void tap(AdapterView<?> list, int position) {
		// The item id passed is the position.
		list.performItemClick(row(list, position), position, position);
	}

	protected static boolean hasRows(AdapterView<?> list) {
		return list.getAdapter() != null && list.getAdapter().getCount() > 0;
	}
}
