// Stand-in for AndBase's com.ab.view.pullview.AbPullToRefreshView: a vertical LinearLayout wrapping one
// AdapterView/ScrollView child; dragging down at the child's top refreshes, dragging up at its bottom loads more.
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * AndBase's view adds its own refresh header and load-more footer, but this stub adds no child
 * views; a pull only scrolls the layout by half the drag, and the finish calls only clear the busy
 * flags.
 */
public class AbPullToRefreshView extends LinearLayout {

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(AbPullToRefreshView view);
	}

	public interface OnFooterLoadListener {
		void onFooterLoad(AbPullToRefreshView view);
	}

	private OnHeaderRefreshListener headerListener;
	private OnFooterLoadListener footerListener;
	private boolean pullRefreshEnable = true, loadMoreEnable = true;
	private boolean refreshing, loading;
	private float downX, downY;
	private int pullDirection; // 1 = down (refresh), -1 = up (load more), 0 = none
	private final int touchSlop;

	public AbPullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener l) {
		headerListener = l;
	}

	public void setOnFooterLoadListener(OnFooterLoadListener l) {
		footerListener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setLoadMoreEnable(boolean enable) {
		loadMoreEnable = enable;
	}

	public void onHeaderRefreshFinish() {
		refreshing = false;
	}

	public void onFooterLoadFinish() {
		loading = false;
	}

	private View target() {
		for (int i = 0; i < getChildCount(); i++) {
			View v = getChildAt(i);
			if (v instanceof AdapterView || v instanceof ScrollView)
				return v;
		}
		return getChildCount() > 0 ? getChildAt(0) : null;
	}

	private boolean atTop(View v) {
		if (v instanceof AdapterView) {
			AdapterView<?> av = (AdapterView<?>) v;
			View first = av.getChildAt(0);
			return av.getCount() == 0 || first == null
					|| (av.getFirstVisiblePosition() == 0 && first.getTop() >= av.getPaddingTop());
		}
		return v == null || !v.canScrollVertically(-1);
	}

	private boolean atBottom(View v) {
		if (v instanceof AdapterView) {
			AdapterView<?> av = (AdapterView<?>) v;
			View last = av.getChildAt(av.getChildCount() - 1);
			return av.getCount() == 0 || last == null || (av.getLastVisiblePosition() == av.getCount() - 1
					&& last.getBottom() <= av.getHeight() - av.getPaddingBottom());
		}
		if (v instanceof ScrollView) {
			ScrollView sv = (ScrollView) v;
			return sv.getChildCount() == 0 || sv.getScrollY() + sv.getHeight() >= sv.getChildAt(0).getHeight();
		}
		return v == null || !v.canScrollVertically(1);
	}

	/** Direction of a pull that may start now for a drag of dy, or 0. */
	private int pullFor(float dx, float dy) {
		if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx))
			return 0;
		View v = target();
		if (dy > 0 && pullRefreshEnable && headerListener != null && !refreshing && atTop(v))
			return 1;
		if (dy < 0 && loadMoreEnable && footerListener != null && !loading && atBottom(v))
			return -1;
		return 0;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			pullDirection = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			pullDirection = pullFor(ev.getX() - downX, ev.getY() - downY);
			break;
		}
		return pullDirection != 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dy = ev.getY() - downY;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			pullDirection = 0;
			return true;
		case MotionEvent.ACTION_MOVE:
			if (pullDirection == 0)
				pullDirection = pullFor(ev.getX() - downX, dy);
			if (pullDirection != 0)
				scrollTo(0, (int) (-dy / 2));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			scrollTo(0, 0);
			int dir = pullDirection;
			pullDirection = 0;
			if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL)
				return true;
			if (dir == 1 && dy > touchSlop && !refreshing) {
				refreshing = true;
				headerListener.onHeaderRefresh(this);
			} else if (dir == -1 && -dy > touchSlop && !loading) {
				loading = true;
				footerListener.onFooterLoad(this);
			}
			return true;
		}
		return super.onTouchEvent(ev);
	}
}
