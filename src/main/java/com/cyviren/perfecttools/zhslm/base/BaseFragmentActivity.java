/*
 * Base activity that registers itself with MyApplication while alive, builds the shared top bar
 * and toggles the loading and no-network views. Subclasses call setContentView, then
 * initTopLayout. They assign loading and nonet in initView before using the helpers.
 */
package com.cyviren.perfecttools.zhslm.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.MyApplication;
import com.cyviren.perfecttools.zhslm.R;

/**
 * 界面的基类: 加入 MyApplication 的界面列表, 顶部栏, 加载中与无网络视图
 */
public class BaseFragmentActivity extends FragmentActivity {
	protected Context mContext;
	protected View loading;
	protected View nonet;
	protected View leftBtn;
	protected View rightBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// Undone by removeActivity in onDestroy.
		MyApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getInstance().removeActivity(this);
	}

	/**
	 * 顶部栏: 左按钮关闭界面, 标题, 右按钮只在 showRight 为 true 时显示
	 */
	protected void initTopLayout(boolean showLeft, String title, boolean showRight, boolean showTitle) {
		// Needs a content view that contains the three top-bar ids, so it runs after
		// setContentView.
		leftBtn = findViewById(R.id.i_t_l_left_btn);
		rightBtn = findViewById(R.id.i_t_l_right_setting_btn);
		TextView titleView = (TextView) findViewById(R.id.i_t_l_title);
		// INVISIBLE keeps the hidden items' space in the bar.
		leftBtn.setVisibility(showLeft ? View.VISIBLE : View.INVISIBLE);
		rightBtn.setVisibility(showRight ? View.VISIBLE : View.INVISIBLE);
		titleView.setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
		titleView.setText(title);
		// Set even when showLeft is false. The right button gets no listener here.
		leftBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void loading() {
		loading.setVisibility(View.VISIBLE);
		nonet.setVisibility(View.GONE);
	}

	protected void noloading() {
		loading.setVisibility(View.GONE);
	}

	protected void nonet() {
		loading.setVisibility(View.GONE);
		nonet.setVisibility(View.VISIBLE);
	}
}
