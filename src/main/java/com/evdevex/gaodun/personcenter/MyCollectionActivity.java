/*
 * Shows the user's collections in seven tabs: a row of radio buttons inside a horizontal scroll
 * view, kept in step with a ViewPager of seven fragments. Checking a button moves the pager to the
 * matching index, and selecting a page checks the matching button, so either side can drive the
 * other. The page-scroll listener also slides the button row as the pages move. findview must run
 * before initViewPager, because the pager field is looked up there.
 */
package com.evdevex.gaodun.personcenter;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.FragmentAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.base.BaseFragment;
import com.evdevex.gaodun.fragment.MyActivityFrag;
import com.evdevex.gaodun.fragment.MyCourseFrag;
import com.evdevex.gaodun.fragment.MyGrogshiopFrag;
import com.evdevex.gaodun.fragment.MyNewsFrag;
import com.evdevex.gaodun.fragment.MyOnlineCourseFrag;
import com.evdevex.gaodun.fragment.MyQAFrag;
import com.evdevex.gaodun.fragment.MyinvitationFrag;
import com.evdevex.gaodun.index.IwillPoseActivity;
import com.evdevex.gaodun.index.SearchActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements
		View.OnClickListener {
	private TextView tv_course;
	private TextView tv_online_course;
	private TextView tv_activity;
	private ViewPager vp_my_collection;
	private HorizontalScrollView horizontal;
	private RadioGroup group;
	private RadioButton button1;
	private RadioButton button2;
	private RadioButton button3;
	private RadioButton button4;
	private RadioButton button5;
	private RadioButton button6;
	private RadioButton button7;
	private List<View> viewList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_my_collection);

		initTitleIcon("我的收藏", 1, 0, 0);
		findview();
		initViewPager();
	}

	private void findview() {
		tv_course = (TextView) findViewById(R.id.tv_course);
		tv_online_course = (TextView) findViewById(R.id.tv_online_course);
		tv_activity = (TextView) findViewById(R.id.tv_activity);
		vp_my_collection = (ViewPager) findViewById(R.id.vp_my_collection);
		horizontal = (HorizontalScrollView) findViewById(R.id.act_my_collection_horizontal);
		group = (RadioGroup) findViewById(R.id.act_my_collection_radiogroup);
		// button1 to button3 use the same ids as tv_course, tv_online_course and tv_activity, so
		// both fields point at the same views.
		button1 = (RadioButton) findViewById(R.id.tv_course);
		button2 = (RadioButton) findViewById(R.id.tv_online_course);
		button3 = (RadioButton) findViewById(R.id.tv_activity);
		button4 = (RadioButton) findViewById(R.id.tv_invitation);
		button5 = (RadioButton) findViewById(R.id.tv_news);
		button6 = (RadioButton) findViewById(R.id.tv_grogshop);
		button7 = (RadioButton) findViewById(R.id.tv_question);
		// Each checked id maps to a page index from 0 to 6, and this order must match the order of
		// fragments added in initViewPager.
		group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.tv_course:
					vp_my_collection.setCurrentItem(0);
					break;
				case R.id.tv_online_course:
					vp_my_collection.setCurrentItem(1);
					break;
				case R.id.tv_activity:
					vp_my_collection.setCurrentItem(2);
					break;

				case R.id.tv_invitation:
					vp_my_collection.setCurrentItem(3);
					break;
				case R.id.tv_news:
					vp_my_collection.setCurrentItem(4);
					break;
				case R.id.tv_grogshop:
					vp_my_collection.setCurrentItem(5);
					break;
				case R.id.tv_question:
					vp_my_collection.setCurrentItem(6);
					break;
				}
			}
		});

		// onClick tells these two clicks apart by view id: the search title area opens
		// IwillPoseActivity, and app_add_click opens SearchActivity.
		findViewById(R.id.rl_title_cliak_search).setOnClickListener(this);
		add.setOnClickListener(this);
	}

	/** 初始化ViewPager **/
	private void initViewPager() {
		// The position of each fragment in this list is the page index used by both listeners.
		List<BaseFragment> list = new ArrayList<BaseFragment>();
		MyCourseFrag frag1 = new MyCourseFrag();
		MyOnlineCourseFrag frag2 = new MyOnlineCourseFrag();
		MyActivityFrag frag3 = new MyActivityFrag();
		MyinvitationFrag frag4 = new MyinvitationFrag();
		MyNewsFrag frag5 = new MyNewsFrag();
		MyGrogshiopFrag frag6 = new MyGrogshiopFrag();
		MyQAFrag frag7 = new MyQAFrag();
		list.add(frag1);
		list.add(frag2);
		list.add(frag3);
		list.add(frag4);
		list.add(frag5);
		list.add(frag6);
		list.add(frag7);
		FragmentAdapter adapter = new FragmentAdapter(
				getSupportFragmentManager(), list);

		vp_my_collection.setAdapter(adapter);
		vp_my_collection.setOnPageChangeListener(new GuidePageChangeListener1());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_title_cliak_search:
			startact(IwillPoseActivity.class);
			break;
		case R.id.app_add_click:
			startact(SearchActivity.class);
			break;
		}
	}

	/**
	 * Stores the previous scroll offset, truncated to an int.
	 */
	private int lastX = 0;

	/** 指引页面更改事件监听器 */
	private final class GuidePageChangeListener1 implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (position != 0 || !((positionOffset - lastX) >= 0)
					|| position != 1 || !((positionOffset - lastX) <= 0)) {
				// The row scrolls to one button width less than the current page position. For
				// example, position 2 with offset 0.5 and 100-pixel buttons gives (2+0.5-1)*100 =
				// 150 pixels; on page 0 the result is negative and the scroll view clamps it to 0.
				// The width of button2 stands in for every button.
				horizontal.scrollTo((int) ((position + positionOffset - 1)
						* button2.getWidth()), 0);
			}
			lastX = (int) positionOffset;
		}

		/** 页面选中 */
		@Override
		public void onPageSelected(int position) {
			switch (position) {
			case 0:
				button1.setChecked(true);
				break;
			case 1:
				button2.setChecked(true);
				break;
			case 2:
				button3.setChecked(true);
				break;
			case 3:
				button4.setChecked(true);
				break;
			case 4:
				button5.setChecked(true);
				break;
			case 5:
				button6.setChecked(true);
				break;
			case 6:
				button7.setChecked(true);
				break;
			}
			// Checking the button also fires the group listener, which sets this same index again;
			// setting a page to its own index leaves it in place.
			vp_my_collection.setCurrentItem(position);
		}
	}
}
