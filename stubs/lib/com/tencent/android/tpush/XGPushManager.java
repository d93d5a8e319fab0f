/*
 * Plain stand-in for the push service's com.tencent.android.tpush, which is not rebuilt here: a
 * notification click puts its custom content in the started activity's intent under
 * EXTRA_CUSTOM_CONTENT, and onActivityStarted reports that click.
 */
package com.tencent.android.tpush;

import android.app.Activity;

public class XGPushManager {
	public static final String EXTRA_CUSTOM_CONTENT = "tpush.custom_content";

	public static XGPushClickedResult onActivityStarted(Activity activity) {
		String custom = activity.getIntent().getStringExtra(EXTRA_CUSTOM_CONTENT);
		return custom == null ? null : new XGPushClickedResult(custom);
	}

	public static void onActivityStoped(Activity activity) {
	}
}
