/*
 * Static helpers shared by the screens: a network check that reports the offline case, a toast for
 * it, a launcher for the web-view screen carrying a post bean, and a small SQLite store of saved
 * posts. Each database helper opens its own connection through openDb and closes it before
 * returning, so no connection is held between calls.
 */
package com.cyviren.perfecttools.zhslm.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.cyviren.perfecttools.zhslm.MyApplication;
import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.activity.BaseWebviewActivity;
import com.cyviren.perfecttools.zhslm.bean.TiezCollectBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 通用工具: 网络状态, 跳转网页, 收藏的数据库 */
public class AppUtils {

	/** 没有网络时返回 true */
	public static boolean existhttp(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// A missing active network and one that exists but is not connected both count as offline,
		// so true means the caller should not send a request.
		return info == null || !info.isConnected();
	}

	public static void nonetToast(Context context) {
		Toast.makeText(context, R.string.no_net, Toast.LENGTH_SHORT).show();
	}

	public static void moveToWebviewActivity(Context context, TiezCollectBean bean) {
		Intent intent = new Intent(context, BaseWebviewActivity.class);
		// The bean travels under the key "Tiez", and the receiving screen reads it back with that
		// same key.
		intent.putExtra("Tiez", bean);
		context.startActivity(intent);
	}

	public static String getCurrentTime() {
		// The result is 16 characters at minute precision, in the device's default time zone.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
	}

	/** 表 table 中是否有 column 等于 value 的记录 */
	public static boolean existRecord(String table, String column, String value) {
		SQLiteDatabase db = openDb();
		// Only value is bound as a selection argument; table and column are concatenated into the
		// SQL, so callers pass fixed names.
		Cursor cursor = db.query(table, null, column + "=?", new String[] { value }, null, null, null);
		boolean exist = cursor.getCount() > 0;
		cursor.close();
		db.close();
		return exist;
	}

	/** 收藏帖子 */
	public static void saveTz(TiezCollectBean bean) {
		ContentValues values = new ContentValues();
		values.put("tiezTitle", bean.getTiezTitle());
		values.put("title", bean.getTitle());
		values.put("tzurl", bean.getTzUrl());
		values.put("collectedTime", bean.getCollectedTime());
		SQLiteDatabase db = openDb();
		db.insert("tzsc", null, values);
		db.close();
	}

	/** 取消收藏, 按地址删除 */
	public static void removeTz(TiezCollectBean bean) {
		SQLiteDatabase db = openDb();
		// Every row with that url is deleted, so a post saved more than once is removed in one
		// call.
		db.delete("tzsc", "tzurl=?", new String[] { bean.getTzUrl() });
		db.close();
	}

	private static SQLiteDatabase openDb() {
		// Each call builds a new helper on the application context. At version 1, onCreate runs
		// only when the file does not exist yet, and it creates the tzsc table that saveTz and
		// removeTz write to.
		return new SQLiteOpenHelper(MyApplication.getInstance(), "zhslm.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table tzsc (_id integer primary key autoincrement, tiezTitle text, title text, tzurl text, collectedTime text)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}
}
