/*
 * A ListView whose footer asks a listener for the next page, either when tapped or, with auto-load
 * on, when the last row scrolls into view. The loading flag allows only one request at a time
 * until the caller calls stopLoadMore. The finished flag, set by stopLoadMores, blocks every later
 * request.
 */
package com.cyviren.perfecttools.zhslm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyviren.perfecttools.zhslm.R;

/**
 * 底部带"加载更多"的 ListView, 滑到底部时自动加载下一页
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	private static final String TEXT_NORMAL = "加载更多";
	private final TextView footer;
	private IXListViewListener listener;
	private boolean pullLoad;
	private boolean pullRefresh;
	private boolean autoLoad;
	private boolean loading;
	private boolean finished;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		footer = new TextView(context);
		int p = (int) (12 * getResources().getDisplayMetrics().density);
		footer.setPadding(p, p, p, p);
		footer.setGravity(Gravity.CENTER);
		footer.setTextColor(getResources().getColor(R.color.v_text_light));
		footer.setText(TEXT_NORMAL);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loadMore();
			}
		});
		setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		// The pullLoad check keeps a second enable from adding the footer twice.
		if (enable && !pullLoad) {
			addFooterView(footer);
		} else if (!enable) {
			removeFooterView(footer);
		}
		pullLoad = enable;
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoad = enable;
	}

	public void stopLoadMore() {
		loading = false;
		// Once finished is set, the end text stays even if a late stopLoadMore arrives.
		if (!finished) {
			footer.setText(TEXT_NORMAL);
		}
	}

	public void stopLoadMores() {
		finished = true;
		footer.setText("没有更多了");
	}

	private void loadMore() {
		if (pullLoad && !loading && !finished && listener != null) {
			loading = true;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// This fires when the last item is visible and the list holds more than its header and
		// footer. With 10 data rows and the footer, totalItemCount is 11, so it fires once first
		// plus visible reaches 11. A list holding only the footer never triggers a load.
		if (autoLoad && firstVisibleItem + visibleItemCount >= totalItemCount
				&& totalItemCount > getHeaderViewsCount() + getFooterViewsCount()) {
			loadMore();
		}
	}
}
