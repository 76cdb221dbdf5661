/*
 * Builds an image carousel inside a given RelativeLayout: a ViewPager whose pages are either
 * ImageViews loaded from URL strings or views supplied by the caller. A row of dots along the
 * bottom marks the current page. The URL path can also start a background thread that every two
 * seconds posts a page index to a Handler. onPageSelected recolours the dots as pages change. The
 * five-argument constructor, and the (list, isCirculation) one that delegates to it, only store
 * their arguments and build nothing.
 */
package com.evdevex.gaodun.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class RollViewPage implements ViewPager.OnPageChangeListener {

	private List<View> list_image = new ArrayList<View>();
	/**
	 * Read only by addView for dot alignment; in the URL path the dot row is always centred.
	 */
	private Mode mode;
	private List<String> list;
	private RelativeLayout rl;
	private Context context;
	private ViewPager vp;
	/**
	 * Read by the rotation thread on each pass; clearing it ends the loop after the current sleep.
	 */
	private boolean isCirculation;
	private LinearLayout ll_dot;
	private RollViewClickBack back;

	public RollViewPage(Context context, RelativeLayout rl, List<String> list,
			Mode mode, boolean isCirculation) {
		this.mode = mode;
		this.rl = rl;
		this.list = list;
		this.context = context;
		this.isCirculation = isCirculation;
	}

	public RollViewPage(Context context, RelativeLayout rl, List<String> list,
						Mode mode, boolean isCirculation, RollViewClickBack back) {
		this.mode = mode;
		this.rl = rl;
		this.list = list;
		this.context = context;
		this.isCirculation = isCirculation;
		this.back = back;
		init();
	}

	/*
	 * 自定义构造方法
	 */
	public RollViewPage(Context context, List<View> listVie,
			RelativeLayout rl) {
		this.mode = Mode.middle;
		this.context = context;
		this.rl = rl;
		init(listVie);
	}
	/*
	 * 自定义构造方法
	 */
	public RollViewPage(Context context, List<String> listVie,
						RelativeLayout rl,RollViewClickBack back) {
		this.mode = Mode.middle;
		this.context = context;
		this.rl = rl;
		this.back=back;
		init1(listVie);
	}
	public RollViewPage(Context context, RelativeLayout rl, List<String> list) {
		// Defaults: right-aligned mode, no rotation and no click callback.
		this(context, rl, list, Mode.right, false, null);
	}
	public RollViewPage(Context context, RelativeLayout rl, List<String> list,RollViewClickBack back) {
		this(context, rl, list, Mode.right, false, back);
	}
	public RollViewPage(Context context, RelativeLayout rl, List<String> list,
			Mode mode) {
		this(context, rl, list, mode, false, null);
	}
	public RollViewPage(Context context, RelativeLayout rl, List<String> list,
						Mode mode,RollViewClickBack back) {
		this(context, rl, list, mode, false, back);
	}
	public RollViewPage(Context context, RelativeLayout rl, List<String> list,
			boolean isCirculation,RollViewClickBack back) {
		this(context, rl, list, Mode.right, isCirculation, back);
	}
	public RollViewPage(Context context, RelativeLayout rl, List<String> list,
			boolean isCirculation) {
		this(context, rl, list, Mode.right, isCirculation);
	}



	/**
	 * Uses the looper of the thread that creates this object; msg.what is the page index to show.
	 * With no pager, it stops the rotation instead.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (vp != null) {
				vp.setCurrentItem(msg.what);
			}else{
				stopCirculation();
			}
		}
	};

	public interface ClikcBack {
		public void clikc(int position);
	}

	private void init() {
		init(null);
	}
	public void init1(List<String> listView) {
		this.list =listView;
		if (vp == null) {
			vp = new ViewPager(context);
			int wiht=LayoutParams.MATCH_PARENT;
			int height=LayoutParams.WRAP_CONTENT;
			LayoutParams lp = new LayoutParams(wiht, height);
			vp.setLayoutParams(lp);
		}
		rl.addView(vp);
		// Same as the URL path of init, except that it first replaces list.
		if (list==null||list.size()==0) {
			addImageView(1,true);
		}else{
			addImageView(list.size(),false);
			rl.addView(ll_dot);
		}
		vp.setAdapter(new PageAdapter());
		vp.setOnPageChangeListener(this);

	}

	private void init(List<View> listView) {
		if (vp == null) {
			vp = new ViewPager(context);
			int wiht=LayoutParams.MATCH_PARENT;
			int height=LayoutParams.WRAP_CONTENT;
			LayoutParams lp = new LayoutParams(wiht, height);
			vp.setLayoutParams(lp);
		}
		rl.addView(vp);
		if (listView==null) {
			// With no URLs, addImageView makes nothing, so the dot row is added only when there
			// are URLs.
			if (list==null||list.size()==0) {
				addImageView(1,true);
			}else{
				addImageView(list.size(),false);
				rl.addView(ll_dot);
			}
		}else{
			addView(listView);
			// The pages are the caller's own views; the adapter adds and removes them from the
			// pager as it pages.
			list_image=listView;
			rl.addView(ll_dot);
		}

		vp.setAdapter(new PageAdapter());
		vp.setOnPageChangeListener(this);

	}

	/**
	 * Pages are list_image entries by index; isViewFromObject matches because instantiateItem
	 * returns the view itself.
	 */
	private class PageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return list_image.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(list_image.get(position));
			return list_image.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(list_image.get(position));
		}
	}

	private void addView(List<View> listView){
		if (listView!=null) {
			ll_dot = new LinearLayout(context);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 30);
			lp.setMargins(10, 0, 20, 20);
			ll_dot.setLayoutParams(lp);
			if (mode.equals(Mode.left))
				ll_dot.setGravity(Gravity.LEFT);
			else if (mode.equals(Mode.middle))
				ll_dot.setGravity(Gravity.CENTER);
			else if (mode.equals(Mode.right))
				ll_dot.setGravity(Gravity.RIGHT);
			// lp is the object already set on ll_dot, so a rule added afterwards still applies.
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ll_dot.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < listView.size(); i++) {
				TextView tv = new TextView(context);
				LinearLayout.LayoutParams lp_dot = new LinearLayout.LayoutParams(
						10, 10);
				lp_dot.setMargins(10, 0, 0, 0);
				tv.setLayoutParams(lp_dot);
				tv.setBackgroundResource(i == 0 ? R.drawable.dot_yellow : R.drawable.dot_gray);
				ll_dot.addView(tv);
			}
		}

	}

	

	private void addImageView(int size,boolean isdefault) {
		int childSize = size;

		for (int i = 0; i < childSize; i++) {
			ImageView iv = new ImageView(context);
			int wiht=LayoutParams.MATCH_PARENT;
			int height=LayoutParams.MATCH_PARENT;
			final LayoutParams lp = new LayoutParams(wiht, height);
			iv.setLayoutParams(lp);
			iv.setScaleType(ScaleType.CENTER_CROP);

			// The tag is the index in list, so the clicked index differs from the page position
			// once a blank URL has been skipped.
			iv.setTag(i);
			iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					int	index=(Integer) v.getTag();
						if (back!=null) {
							back.back(index);
						}


				}
			});

			// A blank URL gets no page; an empty list stops here, so no page, dot row or
			// circulation is made.
			if (list==null||list.size()==0||StringUtil.isBlank(list.get(i))) {
				System.out.println("==========RollViewPage=========="+list);
				if (isdefault) return;
				continue;

			}

            String path = list.get(i);
			if (isdefault) {
				iv.setImageResource(R.drawable.ic_launcher);
			}else{
				ImageLoaderUtil.getInstance().setImagebyurl(path, iv);
			}

			list_image.add(iv);
		}


		// There is one dot per page actually made, not per URL; the first dot starts highlighted.
		if (size>0) {
			ll_dot = new LinearLayout(context);
			LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 30);
			lp.setMargins(10, 0, 20, 5);
			ll_dot.setLayoutParams(lp);
		ll_dot.setGravity(Gravity.CENTER);
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			ll_dot.setOrientation(LinearLayout.HORIZONTAL);
			for (int i = 0; i < list_image.size(); i++) {
				ImageView imageView = new ImageView(context);
				LinearLayout.LayoutParams lp_dot = new LinearLayout.LayoutParams(15, 15);
				lp_dot.setMargins(10, 0, 0, 0);
				imageView.setLayoutParams(lp_dot);
				imageView.setBackgroundResource(i == 0 ? R.drawable.banner_dian_focus : R.drawable.banner_dian_blur);
				ll_dot.addView(imageView);
			}
		}

		circulation();
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageSelected(int arg0) {
		// All dots are reset to grey, then the selected one turns yellow; ll_dot needs a child at
		// arg0.
		for (int i = 0; i < ll_dot.getChildCount(); i++) {
			ll_dot.getChildAt(i).setBackgroundResource(R.drawable.dot_gray);
		}
		ll_dot.getChildAt(arg0).setBackgroundResource(R.drawable.dot_yellow);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	public enum Mode {
		left, middle, right
	}

	/**
	 * Runs even when isCirculation is false, in which case the thread ends at once. With three
	 * pages it sends 0, 1, 2, 3, then 0 again.
	 */
	private void circulation() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				int i = 0;
				while (isCirculation) {
					if (i > list_image.size()) {
						i = 0;
					}
					try {
						Thread.sleep(2000);
						handler.sendEmptyMessage(i);
						i++;
					} catch (InterruptedException e) {
						isCirculation = false;
						e.printStackTrace();
					}
				}

			}
		}).start();
	}

	/**
	 * Also empties both the URL list and the page views.
	 */
	public void stopCirculation() {
		isCirculation = false;
		list.clear();
		list_image.clear();
	}




	/**监听回调*/
	public interface RollViewClickBack{
		void back(int position);
	}
}
