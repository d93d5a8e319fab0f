/*
 * Loads a url into a given WebView while switching between a loading view and a no-network view.
 * When offline, it shows the toast and the no-network view and never touches the WebView.
 */
package com.cyviren.perfecttools.zhslm.utils;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** 在 WebView 中加载网页: 没有网络时显示无网络视图, 不加载 */
public class MWebView {
	public void webView(WebView webView, Context context, final View loading, final View nonet, String url) {
		if (AppUtils.existhttp(context)) {
			AppUtils.nonetToast(context);
			loading.setVisibility(View.GONE);
			nonet.setVisibility(View.VISIBLE);
			return;
		}
		nonet.setVisibility(View.GONE);
		loading.setVisibility(View.VISIBLE);
		// JavaScript is enabled before the page loads, and the client set next hides the loading
		// view once the page finishes.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				loading.setVisibility(View.GONE);
			}
		});
		webView.loadUrl(url);
	}
}
