/*
 * A fixed-height banner that holds one ViewPager. setdata installs an adapter that creates an
 * ImageView for each entry and fills it from the entry's pic url on a background thread. The
 * decoded bitmap is handed back through a main-looper handler, because views may only be touched
 * on the UI thread.
 */
package com.cyviren.perfecttools.zhslm.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyviren.perfecttools.zhslm.R;
import com.cyviren.perfecttools.zhslm.bean.CarouselPicBean;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/**
 * 首页轮播图, 每张图片从网络加载
 */
public class CarouselPic extends LinearLayout {
	private final ViewPager pager;
	private final Handler handler = new Handler(Looper.getMainLooper());

	public CarouselPic(Context context) {
		super(context);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
				getResources().getDimensionPixelSize(R.dimen.v_carousel_height)));
		pager = new ViewPager(context);
		pager.setId(View.generateViewId());
		pager.setBackgroundResource(R.color.v_carousel_bg);
		addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setdata(final List<CarouselPicBean> beans) {
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				// beans is held by reference, so later changes to the list are not reported to the
				// pager.
				return beans.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView iv = new ImageView(getContext());
				iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
				container.addView(iv);
				// The view is added and returned before its image arrives, and it stays empty
				// until load posts the bitmap.
				load(iv, beans.get(position).pic);
				return iv;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}

	private void load(final ImageView iv, final String url) {
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// decodeStream returns null for data it cannot decode, which leaves the image
					// empty; an IOException leaves it empty in the same way.
					final Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
					conn.disconnect();
					handler.post(new Runnable() {
						@Override
						public void run() {
							iv.setImageBitmap(bitmap);
						}
					});
				} catch (IOException e) {
				}
			}
		}.start();
	}
}
