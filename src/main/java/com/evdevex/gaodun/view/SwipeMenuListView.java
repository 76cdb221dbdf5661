/*
 * Wraps the caller's adapter so each row is a FrameLayout holding the adapter's view, with a
 * button strip behind its right edge built from the creator. Both interception and handling pass
 * events through track(). It picks the row at ACTION_DOWN and turns a mostly horizontal move past
 * the touch slop into a drag of that row's offset. On release it snaps the row open or closed. The
 * openRow field holds the row last snapped open; it is closed when another row is touched and
 * dropped when its view is rebound.
 */
package com.evdevex.gaodun.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * ListView whose rows slide left on a horizontal swipe to reveal the buttons of a SwipeMenu (made by the
 * SwipeMenuCreator). A button click goes to the OnMenuItemClickListener; returning false closes the row.
 * Without a creator it is a plain ListView.
 */
public class SwipeMenuListView extends ListView {
	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	/**
	 * Distance in px a finger must move sideways before a swipe starts.
	 */
	private final int touchSlop;
	/**
	 * touchRow is the menu row under the current gesture (null if none); openRow is the row last
	 * snapped open.
	 */
	private Row touchRow, openRow;
	private float downX, downY;
	/**
	 * The row's offset at ACTION_DOWN, so a drag on an already open row continues from where it
	 * rests.
	 */
	private int startOffset;
	private boolean swiping;

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.onMenuItemClickListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter passes straight through; otherwise the list only ever sees the
		// MenuAdapter wrapper.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Interception sees gestures that start on child views such as the buttons. Returning true
		// here takes the rest of the gesture away from that child.
		return track(ev) || super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return track(ev) || super.onTouchEvent(ev);
	}

	/** Follows a swipe on one row; true while the event belongs to the swipe. */
	private boolean track(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			int pos = pointToPosition((int) downX, (int) downY);
			// Children are indexed from the first visible row, not by adapter position.
			View v = pos == INVALID_POSITION ? null : getChildAt(pos - getFirstVisiblePosition());
			// Rows with no menu (menuWidth 0) are never swiped.
			touchRow = v instanceof Row && ((Row) v).menuWidth > 0 ? (Row) v : null;
			// Touching anywhere other than the open row closes it first.
			if (openRow != null && openRow != touchRow)
				closeRow(openRow);
			startOffset = touchRow == null ? 0 : touchRow.offset;
			// ACTION_DOWN is never consumed, so the ListView still starts its own click and scroll
			// handling.
			return false;
		case MotionEvent.ACTION_MOVE:
			if (touchRow == null)
				return false;
			float dx = ev.getX() - downX;
			if (!swiping) {
				// The swipe needs more than the slop sideways and more sideways than vertical
				// movement. For example, with slop 16, dx 20 and dy 25 the gesture stays a scroll.
				if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY))
					return false;
				swiping = true;
				// Cancels the ListView's pending press or click for this gesture and stops parents
				// from intercepting the drag.
				cancelSuper(ev);
				if (getParent() != null)
					getParent().requestDisallowInterceptTouchEvent(true);
			}
			// Moving left opens the row: start 0 and dx -80 give offset 80, and setOffset clamps
			// it to 0..menuWidth.
			touchRow.setOffset((int) (startOffset - dx));
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (touchRow == null)
				return false;
			Row row = touchRow;
			// Cleared first so later events without a new ACTION_DOWN are not tracked.
			touchRow = null;
			if (swiping) {
				swiping = false;
				// With menuWidth 240, an offset above 120 snaps open; exactly 120 closes.
				if (row.offset > row.menuWidth / 2) {
					row.setOffset(row.menuWidth);
					openRow = row;
				} else {
					closeRow(row);
				}
				return true;
			}
			// A press left of the button strip means the content was tapped. Taps on the buttons
			// fall through to their click listeners.
			if (row == openRow && downX < getWidth() - row.menuWidth) {
				// a tap on the content of an open row only closes it
				closeRow(row);
				cancelSuper(ev);
				return true;
			}
			return false;
		}
		return false;
	}

	private void cancelSuper(MotionEvent ev) {
		// A copy keeps the real event unchanged for the rest of dispatch; it is recycled once the
		// cancel has been sent.
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
	}

	private void closeRow(Row row) {
		row.setOffset(0);
		if (openRow == row)
			openRow = null;
	}

	/**
	 * The row stays open only when a listener exists and returns true.
	 */
	private void onMenuClick(Row row, int index) {
		boolean keepOpen = onMenuItemClickListener != null
				&& onMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
		if (!keepOpen)
			closeRow(row);
	}

	/** A list row: the adapter's view with the menu buttons laid out behind its right edge. */
	private class Row extends FrameLayout {
		View content;
		SwipeMenu menu;
		LinearLayout menuView;
		/**
		 * position is the adapter position last bound. offset is how far in px the content is
		 * shifted left, kept within 0..menuWidth. menuWidth is the sum of the item widths.
		 */
		int position, offset, menuWidth;

		Row(Context context) {
			super(context);
		}

		void setContent(View v) {
			// A recycled row whose adapter returned the same view keeps it as is.
			if (v == content)
				return;
			if (content != null)
				removeView(content);
			content = v;
			// A view can have only one parent, so it is detached from its previous parent before
			// being added.
			if (v.getParent() instanceof ViewGroup)
				((ViewGroup) v.getParent()).removeView(v);
			ViewGroup.LayoutParams lp = v.getLayoutParams();
			// Index 0 keeps the content beneath the button strip when it is replaced after
			// buildMenu. Width always fills the row; a positive fixed height from the adapter's
			// params is kept, otherwise the height wraps the content.
			addView(v, 0, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					lp != null && lp.height > 0 ? lp.height : LayoutParams.WRAP_CONTENT));
			setOffset(offset);
		}

		void buildMenu() {
			// menuWidth is added to and never reset, so the caller runs this only while menu is
			// still null.
			menu = new SwipeMenu(getContext());
			menuCreator.create(menu);
			menuView = new LinearLayout(getContext());
			List<SwipeMenuItem> items = menu.getMenuItems();
			for (int i = 0; i < items.size(); i++) {
				SwipeMenuItem item = items.get(i);
				LinearLayout button = new LinearLayout(getContext());
				button.setOrientation(LinearLayout.VERTICAL);
				button.setGravity(Gravity.CENTER);
				button.setBackgroundDrawable(item.getBackground());
				if (item.getIcon() != 0) {
					ImageView icon = new ImageView(getContext());
					icon.setImageResource(item.getIcon());
					button.addView(icon);
				}
				if (item.getTitle() != null) {
					TextView title = new TextView(getContext());
					title.setText(item.getTitle());
					title.setTextColor(Color.WHITE);
					title.setTextSize(15);
					title.setGravity(Gravity.CENTER);
					button.addView(title);
				}
				// Each button carries its own item index into onMenuClick.
				final int index = i;
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						onMenuClick(Row.this, index);
					}
				});
				menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
				menuWidth += item.getWidth();
			}
			// The strip keeps its full width and is pinned to the row's right edge.
			addView(menuView, new FrameLayout.LayoutParams(menuWidth, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
			setOffset(offset);
		}

		void setOffset(int o) {
			// Clamped to 0..menuWidth. With menuWidth 240, an offset of 300 becomes 240: the
			// content moves 240 px left and the strip reaches translation 0, fully shown. At
			// offset 0 the strip sits 240 px to the right, out of view.
			offset = Math.max(0, Math.min(menuWidth, o));
			if (content != null)
				content.setTranslationX(-offset);
			if (menuView != null)
				menuView.setTranslationX(menuWidth - offset);
		}
	}

	/** Wraps the caller's adapter, putting each of its views into a Row. */
	private class MenuAdapter implements WrapperListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Only a Row can be reused; any other convertView is ignored.
			Row row = convertView instanceof Row ? (Row) convertView : new Row(getContext());
			// A reused row now shows another position, so it no longer counts as the open row.
			if (row == openRow)
				openRow = null;
			row.offset = 0;
			// The row's previous content goes to the wrapped adapter as its convertView.
			row.setContent(adapter.getView(position, row.content, parent));
			// The menu is built the first time the row is bound while a creator is set.
			if (row.menu == null && menuCreator != null)
				row.buildMenu();
			row.position = position;
			row.setOffset(0);
			return row;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			// View types come from the wrapped adapter, so a recycled Row holds content of the
			// same type.
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
