/*
 * Keeps the selection as currentItem plus a drag remainder, scrollOffset, in px, held within half
 * an item either way. Finger travel accumulates in scrollOffset, and each half-item crossing
 * becomes one step of currentItem through setCurrentItem. That method wraps or clamps the index
 * and tells the changing listeners. Release resets scrollOffset to 0, which is the snap. Item
 * height and measured size both derive from TEXT_SIZE, so it must be set before layout.
 */
package com.evdevex.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮视图: shows visibleItems entries of a WheelAdapter with the current one in the middle between two
 * lines; a vertical drag turns the wheel item by item (around, if cyclic) and snaps on release.
 */
public class WheelView extends View {
	/** 文字大小 (px) */
	public int TEXT_SIZE = 36;
	private WheelAdapter adapter;
	private int currentItem;
	/**
	 * Number of rows shown; the measured height is itemHeight() times this.
	 */
	private int visibleItems = 5;
	private boolean cyclic;
	private String label;
	/**
	 * A positive scrollOffset means the finger moved down, shifting the items down toward earlier
	 * ones.
	 */
	private float scrollOffset, lastY;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Only clamps, without notifying listeners.
		if (adapter != null && currentItem >= adapter.getItemsCount())
			currentItem = Math.max(0, adapter.getItemsCount() - 1);
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
	}

	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		if (count == 0)
			return;
		// With count 12 and index -1, a cyclic wheel wraps to (-1 % 12 + 12) % 12 = 11; a
		// non-cyclic one clamps to 0.
		index = cyclic ? (index % count + count) % count : Math.max(0, Math.min(count - 1, index));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener l : changingListeners)
				l.onChanged(this, old, index);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private int itemHeight() {
		// For example, TEXT_SIZE 36 gives 64.8, truncated to 64 px.
		return (int) (TEXT_SIZE * 1.8f);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		paint.setTextSize(TEXT_SIZE);
		int len = adapter == null ? 4 : Math.max(adapter.getMaximumLength(), 2);
		// Width in widths of "0": the digits plus two per label character, then TEXT_SIZE * 2. For
		// example, 4 digits and a one-character label give 6 digit widths + 72 px.
		int w = (int) (paint.measureText("0") * (len + (label == null ? 0 : label.length() * 2)) + TEXT_SIZE * 2);
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(itemHeight() * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		int ih = itemHeight();
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		paint.setColor(Color.parseColor("#cccccc"));
		// Two lines bound the middle row, where the current item sits.
		canvas.drawLine(0, cy - ih / 2f, getWidth(), cy - ih / 2f, paint);
		canvas.drawLine(0, cy + ih / 2f, getWidth(), cy + ih / 2f, paint);
		if (count == 0)
			return;
		paint.setTextSize(TEXT_SIZE);
		// Shifts each baseline so the text is centred vertically on its row's y.
		float baseline = -(paint.descent() + paint.ascent()) / 2f;
		// One extra row on each side is drawn so items sliding in during a drag appear; 5 visible
		// rows give i from -3 to 3.
		int half = visibleItems / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (cyclic)
				index = (index % count + count) % count;
			else if (index < 0 || index >= count)
				continue;
			float y = cy + i * ih + scrollOffset;
			// The middle item is dark only while the drag is under half an item.
			paint.setColor(i == 0 && Math.abs(scrollOffset) < ih / 2f ? Color.BLACK : Color.parseColor("#999999"));
			canvas.drawText(adapter.getItem(index), cx, y + baseline, paint);
		}
		if (label != null) {
			paint.setColor(Color.BLACK);
			paint.setTextAlign(Paint.Align.LEFT);
			// The label sits 4 px right of the current item's text.
			canvas.drawText(label, cx + paint.measureText(adapter.getItem(currentItem)) / 2f + 4, cy + baseline, paint);
			paint.setTextAlign(Paint.Align.CENTER);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Events are consumed even with nothing to scroll.
		if (adapter == null || adapter.getItemsCount() == 0)
			return true;
		int ih = itemHeight();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			if (getParent() != null)
				getParent().requestDisallowInterceptTouchEvent(true);
			for (OnWheelScrollListener l : scrollingListeners)
				l.onScrollingStarted(this);
			break;
		case MotionEvent.ACTION_MOVE:
			scrollOffset += event.getY() - lastY;
			lastY = event.getY();
			// For example, with ih 64 an offset of 40 exceeds 32, so it becomes -24 and the item
			// steps back by one. At the first item of a non-cyclic wheel the loop stops, and the
			// clamp below limits the offset to 32.
			while (scrollOffset > ih / 2f && (cyclic || currentItem > 0)) {
				scrollOffset -= ih;
				setCurrentItem(currentItem - 1);
			}
			while (scrollOffset < -ih / 2f && (cyclic || currentItem < adapter.getItemsCount() - 1)) {
				scrollOffset += ih;
				setCurrentItem(currentItem + 1);
			}
			scrollOffset = Math.max(-ih / 2f, Math.min(ih / 2f, scrollOffset));
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Drops the remainder; the item stays whichever one the last step chose.
			scrollOffset = 0;
			invalidate();
			for (OnWheelScrollListener l : scrollingListeners)
				l.onScrollingFinished(this);
			break;
		}
		return true;
	}
}
