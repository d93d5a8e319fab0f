/*
 * Base fragment that keeps its host activity and toggles the loading and no-network views.
 */
package com.cyviren.perfecttools.zhslm.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * 碎片的基类: 所在的界面, 加载中与无网络视图
 */
public class BaseFragment extends Fragment {
	/**
	 * Null until onAttach.
	 */
	protected Activity mActivity;
	/**
	 * Subclasses must assign loading and nonet before calling the helpers below, which dereference
	 * them.
	 */
	protected View loading;
	protected View nonet;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = activity;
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
