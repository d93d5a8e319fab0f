/*
 * Plain stand-in for the push service's com.tencent.android.tpush, which is not rebuilt here:
 * the result of a notification click, with its custom content.
 */
package com.tencent.android.tpush;

public class XGPushClickedResult {
	private final String customContent;

	public XGPushClickedResult(String customContent) {
		this.customContent = customContent;
	}

	public String getCustomContent() {
		return customContent;
	}
}
