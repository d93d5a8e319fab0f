/*
 * Shows the about screen: a title bar and the version name of the app's own package, read from the
 * package manager.
 */
package com.cyviren.perfecttools.zhslm.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.base.BaseFragmentActivity;

public class AboutUsActivity extends BaseFragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		initTopLayout(true, "关于我们", false, true);
		TextView verson = (TextView) findViewById(R.id.f_a_au_version);
		try {
			PackageInfo packageInfo = this.getPackageManager().getPackageInfo(
					this.getPackageName(), 0);
			verson.setText(packageInfo.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

}
