/*
 * Entry screen that hosts HomeFragment in fl_main and stores the exit time when it is destroyed.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.os.Bundle;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;
import com.cyviren.perfecttools.zhslm.consts.FragmentTag;
import com.cyviren.perfecttools.zhslm.fragment.HomeFragment;
import com.cyviren.perfecttools.zhslm.utils.SharedPreferencesUtil;

/**
 * 启动界面: 显示首页碎片
 */
public class MainActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// On recreation the FragmentManager restores HomeFragment itself, so adding it again would
		// stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fl_main, new HomeFragment(), FragmentTag.D_FRAGMENT_MIAN).commit();
		}
	}

	@Override
	protected void onDestroy() {
		// onDestroy also runs on configuration changes, so the stored time is refreshed then too.
		super.onDestroy();
		// 记录离开的时间, 首页的更新数量请求读取它
		SharedPreferencesUtil.putLong(this, "quitTime", System.currentTimeMillis());
	}
}
