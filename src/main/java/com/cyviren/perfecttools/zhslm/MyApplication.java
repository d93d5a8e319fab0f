/*
 * Application subclass that holds process-wide state for the app. It keeps a static reference to
 * itself, set in onCreate, and a static list of open activities that screens add and remove so
 * they can later be finished together or selectively. It also holds shared fields that other
 * screens read and write: download items, the current game detail, floating-view data and several
 * single download items. Screen metrics are cached once in onCreate.
 */
package com.cyviren.perfecttools.zhslm;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;
import android.util.Log;

import com.cyviren.perfecttools.zhslm.bean.DownloadItem;
import com.cyviren.perfecttools.zhslm.bean.GameDetailBean;
import com.cyviren.perfecttools.zhslm.bean.MyGameBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MyApplication extends Application {

	static final String TAG = MyApplication.class.getSimpleName();
	private static MyApplication mInstance;
	public static String gMobileImei;
	public static int gVersionCode = 0;
	public static String gVersionName;

	
	public static int gNetworkType;
	
	

	
	public static synchronized MyApplication getInstance() {
		if (null == mInstance) {
			mInstance = new MyApplication();
		}
		return mInstance;
	}

	@Override
	public void onCreate() {
		Log.d(TAG, "onCreate");
		// Stores the system-created application, so getInstance returns this object from here on.
		mInstance = this;
		// Cached once; getDisplayMetrics returns null until onCreate has run.
		dm = getResources().getDisplayMetrics();
		super.onCreate();
	}

	public void addActivity(Activity activity) {
		// The contains check keeps each activity in the list at most once, so a repeated add does
		// nothing.
		if (!activitys.contains(activity)) {
			Log.d(TAG, "addActivity=" + activity.getClass().getSimpleName());
			activitys.add(activity);
		}
	}

	public void removeActivity(Activity activity) {
		Log.d(TAG, "removeActivity=" + activity.getClass().getSimpleName());
		activitys.remove(activity);
	}
	
	/**
	 * Finishes each tracked activity whose simple class name is not a substring of tags. For
	 * example, tags "MainActivity" keeps MainActivity open and finishes AboutUsActivity. Finished
	 * activities stay in the list until removeActivity is called for them.
	 */
	public void backFristActivity(String tags){
		for (Activity activity : activitys) {
			Log.i(TAG, activity.getClass().getSimpleName());
			if (!tags.contains(activity.getClass().getSimpleName())) {
				activity.finish();
			}
		}
	}
	
	
	
	/**
	 * Static, so every instance shares this one list.
	 */
	private static List<Activity> activitys = new LinkedList<Activity>();

	public void finishAllActivity() {
		Log.v(TAG, "finishAllActivity(start)");
		for (Activity activity : activitys) {
			Log.v(TAG, "finish=" + activity.getClass().getSimpleName());
			activity.finish();
		}
		// Cleared after the loop so the list holds no finished activities.
		activitys.clear();
		Log.v(TAG, "finishAllActivity(end)");
	}
	
	private DisplayMetrics dm;
	public List<DownloadItem> downloadItems = new ArrayList<DownloadItem>();
	public List<String> itemString = new ArrayList<String>();
	
	private GameDetailBean gameDetailBean;//游戏详情
	public  MyGameBean myGameBean;
	
	
	public DisplayMetrics getDisplayMetrics() {
		return dm;
	}
	
	private String appName;
	
	/**
	 * Sets the name and the game together; getAppName and getMyGameBean read them back.
	 */
	public void setFloatViewData(String appName, MyGameBean myGameBean) {
		this.appName = appName;
		this.myGameBean = myGameBean;
	}
	
	public MyGameBean getMyGameBean(){
		return myGameBean;
	}

	public String getAppName() {
		return appName;
	}
	

	public GameDetailBean getGameDetailBean() {
		return gameDetailBean;
	}
	
	
	/**
	 * Returns the first item whose gameid equals the argument and whose download state is 6, or
	 * null if none matches. Every item must have a non-null gameid, since equals is called on it.
	 */
	public DownloadItem getdownload(String gameid){
		for (DownloadItem info : downloadItems) {
			if(info.getGameid().equals(gameid)&&info.getDownloadState()==6){
				return info;
			}
		}
		return null;
	}

	public void setGameDetailBean(GameDetailBean gameDetailBean) {
		this.gameDetailBean = gameDetailBean;
	}
	

	public DownloadItem appsuccessservice;
	
	public DownloadItem getAppsuccessservice() {
		return appsuccessservice;
	}

	public void setAppsuccessservice(DownloadItem appsuccessservice) {
		this.appsuccessservice = appsuccessservice;
	}

	public DownloadItem getAppservice() {
		return appservice;
	}

	public void setAppservice(DownloadItem appservice) {
		this.appservice = appservice;
	}

	public DownloadItem appservice;
	public List<DownloadItem> getDownloadItems() {
		return downloadItems;
	}

	public void setDownloadItems(List<DownloadItem> downloadItems) {
		this.downloadItems = downloadItems;
	}

	public DownloadItem stopOrStartDownloadMovieItem;

	public DownloadItem getStopOrStartDownloadMovieItem() {
		return stopOrStartDownloadMovieItem;
	}

	public void setStopOrStartDownloadMovieItem(
			DownloadItem stopOrStartDownloadMovieItem) {
		this.stopOrStartDownloadMovieItem = stopOrStartDownloadMovieItem;
	}
}
