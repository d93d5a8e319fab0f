/*
 * Shows a web page in a WebView with a collect toggle in the title bar. The page comes from a
 * TiezCollectBean passed as the "Tiez" extra. Without that extra, the title and url come from the
 * custom JSON of a clicked push message. haveCollected tracks whether the url is saved.
 * checkIfCollected sets it at start, and the right button flips it, saving or removing the record.
 * The back key and the left button step back through the WebView history before the screen is
 * finished.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;
import com.cyviren.perfecttools.zhslm.interfaces.CommMethod;
import com.cyviren.perfecttools.zhslm.utils.AppUtils;
import com.cyviren.perfecttools.zhslm.utils.MWebView;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebviewActivity extends BaseFragmentActivity implements CommMethod ,View.OnClickListener{

	private WebView detailWebView;
	private String url;
	private MWebView webView;
	/**
	 * Must stay in step with the right button's drawable; both are changed together each time.
	 */
	private boolean haveCollected = false;
	private String title;
	private String tiezTitle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_webview);
		// 初始化布局
		initView();
		setListening();
		TiezCollectBean bean = (TiezCollectBean) getIntent().getSerializableExtra("Tiez");
		if (bean != null) {
			url = bean.getTzUrl();
			title = bean.getTitle();
			tiezTitle = bean.getTiezTitle();
			initTopLayout(true, title, true, true);
			if (checkIfCollected()) {
				rightBtn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.a_home_collected_btn));
				haveCollected = true;
			} else {
				rightBtn.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.a_home_collect_btn));
			}
		}else{
			// Sets title and url before initTopLayout reads title. If there is no push result, or
			// the JSON fails to parse, both stay null.
			getXGContent();
			initTopLayout(true, title, false, true);
		}
		// Created only after url is known. The retry listener set in setListening also uses this
		// object.
		webView = new MWebView();
		webView.webView(detailWebView, this, loading, nonet, url);
		leftBtn.setOnClickListener(this);
		rightBtn.setOnClickListener(this);
	}
	
	
	/**
	 * True when a "tzsc" record has a tzurl matching the current url.
	 */
	private boolean checkIfCollected(){
		return AppUtils.existRecord("tzsc", "tzurl", url);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Reports the stop to the push SDK each time the screen pauses, whichever way it was
		// opened.
		XGPushManager.onActivityStoped(this);
	}

	private void getXGContent() {
		XGPushClickedResult click_result = XGPushManager.onActivityStarted(this);
		if (click_result != null) {
			String custom = click_result.getCustomContent();
			try {
				JSONObject jsonObject = new JSONObject(custom);
				// optString returns an empty string for a missing key instead of throwing.
				title = jsonObject.optString("title");
				url = jsonObject.optString("url");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void initView() {
		detailWebView = (WebView) findViewById(R.id.detail_webview);
		loading = findViewById(R.id.loading);
		nonet = findViewById(R.id.nonet);
	}

	@Override
	public void setListening() {
		nonet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When existhttp returns true, this shows the no-network toast; otherwise it
				// reloads the same url.
				if (AppUtils.existhttp(mContext)) {
					Toast.makeText(mContext.getApplicationContext(),
							R.string.no_net, Toast.LENGTH_SHORT)
							.show();
				} else {
					webView.webView(detailWebView, mContext, loading, nonet, url);
				}
			}
		});
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.i_t_l_left_btn:
			if (detailWebView.canGoBack()) {
				detailWebView.goBack();
			}else{
				finish();
			}
			break;
		case R.id.i_t_l_right_setting_btn:
			// A save stores the title, url, secondary title and current time. A removal passes
			// only the title and url.
			if(!haveCollected){
				TiezCollectBean bean = new TiezCollectBean();
				bean.setTitle(title);
				bean.setTzUrl(url);
				bean.setTiezTitle(tiezTitle);
				bean.setCollectedTime(AppUtils.getCurrentTime());
				AppUtils.saveTz(bean);
				rightBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_home_collected_btn));
				haveCollected = true;
				Toast.makeText(mContext, "收藏成功！", Toast.LENGTH_SHORT).show();
			}else{
				TiezCollectBean bean = new TiezCollectBean();
				bean.setTitle(title);
				bean.setTzUrl(url);
				AppUtils.removeTz(bean);
				rightBtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.a_home_collect_btn));
				haveCollected = false;
				Toast.makeText(mContext, "取消收藏成功！", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed only when there is history to go back to; otherwise the default
		// handling runs.
		if (keyCode == KeyEvent.KEYCODE_BACK && detailWebView.canGoBack()) {
			detailWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
