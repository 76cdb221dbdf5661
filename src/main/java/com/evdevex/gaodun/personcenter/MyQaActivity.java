/*
 * Shows the signed-in user's questions and answers as a paged list fetched from the server, with
 * three tabs that choose the query: asked (type "1"), answered (type "2"), and a state filter
 * whose popup sets status. The tabs, pull-down refresh and filter popup each reset page to 1,
 * clear listdata and call getdata, while pull-up load raises page and calls getdata without
 * clearing, so rows pile up. getdata's callbacks append the parsed page to listdata, hand it to
 * the adapter and end both pull animations, ignoring replies that belong to an outdated first-page
 * load. Tapping a row opens the detail screen with that row's id.
 */
package com.evdevex.gaodun.personcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullToRefreshView;
import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.QandAAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myqaentity;
import com.evdevex.gaodun.index.GdquestionandAnswerActivity;
import com.evdevex.gaodun.index.IwillPoseActivity;
import com.evdevex.gaodun.index.QAdetailActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.Popuntilsehelp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 我的问答
 */
public class MyQaActivity extends BaseActivity implements View.OnClickListener,
		AbPullToRefreshView.OnFooterLoadListener, AbPullToRefreshView.OnHeaderRefreshListener {
	private ListView listqa;
	private QandAAdapter qaadter;
	/**
	 * Popup labels in display order; onPopupWindowItemClick maps their positions to status values,
	 * so reordering them changes which status each label sends.
	 */
	private List<String> statelist = new ArrayList<String>();
	/**
	 * Backing list shared with the adapter and read by the item click, so list positions index
	 * straight into it; it is created as an ArrayList, which is what lets doSuccess cast it for
	 * setDeviceList.
	 */
	private List<Myqaentity> listdata = new ArrayList<Myqaentity>();
	private AbPullToRefreshView pullview;
	/**
	 * Query type sent with every request; it starts as "1", matching the ask tab that is
	 * highlighted first.
	 */
	private String type = "1";
	/**
	 * Stays null until a filter item is picked, so requests made before then put a null status
	 * into the map.
	 */
	private String status;
	/**
	 * One-based page index; reset to 1 whenever the list is cleared and raised by one on each
	 * footer load (lowered again when that load fails).
	 */
	private int page = 1;
	private int pagesize = 20;
	/** Counts loads from page 1; answers to a request made for an earlier one are dropped. */
	private int listNo;
	private LinearLayout ll_my_ask, ll_my_answer, ll_my_qa_state;
	private TextView tv_my_ask, tv_my_answer, tv_my_state;

	private LinearLayout ll_my_qa;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_qa);
		initTitleIcon("高顿问答", 1, R.drawable.headq, R.drawable.headsearch);
		initTitleIcon("我的问答", 1, 0, R.drawable.headq);

		getdata();
		findview();
	}

	private void findview() {
		statelist.add("全部");
		statelist.add("已解决");
		statelist.add("未解决");
		pullview = (AbPullToRefreshView) findViewById(R.id.pullview_list_myqa);
		pullview.setOnHeaderRefreshListener(this);
		pullview.setOnFooterLoadListener(this);

		listqa = (ListView) findViewById(R.id.list_myqa_list);
		qaadter = new QandAAdapter(this, listdata);
		listqa.setAdapter(qaadter);
		findViewById(R.id.relay_togd).setOnClickListener(this);

		ll_my_ask = (LinearLayout) findViewById(R.id.ll_my_ask);
		ll_my_answer = (LinearLayout) findViewById(R.id.ll_my_answer);
		ll_my_qa_state = (LinearLayout) findViewById(R.id.ll_my_qa_state);

		tv_my_ask = (TextView) findViewById(R.id.tv_my_ask);
		tv_my_answer = (TextView) findViewById(R.id.tv_my_answer);
		tv_my_state = (TextView) findViewById(R.id.tv_my_state);
		ll_my_qa = (LinearLayout) findViewById(R.id.ll_my_qa);

		ll_my_ask.setOnClickListener(this);
		ll_my_answer.setOnClickListener(this);
		ll_my_qa_state.setOnClickListener(this);
		findViewById(R.id.app_add_click).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startact(IwillPoseActivity.class);
					}
				});
		listqa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("id", listdata.get(position).getId());
				intent.setClass(MyQaActivity.this, QAdetailActivity.class);
				startActivity(intent);
			}

		});

	}

	private void getdata() {
		// Only a first-page load takes a new number; footer loads reuse the current one, so they
		// are dropped as well once a reset happens. Example: a page-3 load is pending with listNo
		// 1 when the answer tab is tapped; page becomes 1, this line makes listNo 2, and the late
		// page-3 reply (no 1) is ignored.
		final int no = page == 1 ? ++listNo : listNo;
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("type", type);
		map.put("status", status);
		map.put("page", String.valueOf(page));
		map.put("pagesize", String.valueOf(pagesize));
		HttpSender sender = new HttpSender("https://api.qa-app.example/app/qa/myqa", "我的问答", map,
				new OnHttpResListener() {

					@Override
					public void doSuccess(String data, String name,
							String info, int status) {
						if (no != listNo) return;
						HttpBaseList<Myqaentity> temp = gsonUtil.getInstance()
								.json2List(
										data,
										new TypeToken<HttpBaseList<Myqaentity>>() {
										}.getType());
						// Results are always appended, never replaced. A fresh first page shows
						// only new rows because every caller that resets page to 1 clears listdata
						// first, and answers to requests made before that are dropped above.
						listdata.addAll(temp.getList());
						// The whole accumulated list is passed, not just this page, so the adapter
						// shows every row loaded since the last reset.
						qaadter.setDeviceList((ArrayList<Myqaentity>) listdata);
						// Both finish calls are made because the callback cannot tell whether a
						// header refresh or a footer load started the request.
						pullview.onHeaderRefreshFinish();
						pullview.onFooterLoadFinish();
					}

					@Override
					public void doFailure(String data, String name,
							String info, int status) {
						if (no != listNo) return;
						super.doFailure(data, name, info, status);
						// a failed next page is asked for again on the next load
						if (page > 1) page--;
						pullview.onHeaderRefreshFinish();
						pullview.onFooterLoadFinish();
					}

					@Override
					public void serveError(String info, String name) {
						// Server errors go through doFailure with an empty JSON object and status
						// 0, so they get the same stale check, page rollback and pull-view reset.
						doFailure("{}", name, info, 0);
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ll_my_ask:
			type = "1";
			page = 1;
			listdata.clear();
			getdata();
			ll_my_ask.setBackgroundColor(getResources().getColor(
					R.color.font_color_yellow));
			ll_my_answer.setBackgroundColor(getResources().getColor(
					R.color.white));
			ll_my_qa_state.setBackgroundColor(getResources().getColor(
					R.color.white));

			tv_my_ask.setTextColor(getResources().getColor(R.color.white));
			tv_my_answer.setTextColor(getResources().getColor(R.color.black));
			tv_my_state.setTextColor(getResources().getColor(R.color.black));

			break;
		case R.id.ll_my_answer:
			type = "2";
			page = 1;
			listdata.clear();
			getdata();
			ll_my_ask.setBackgroundColor(getResources().getColor(R.color.white));
			ll_my_answer.setBackgroundColor(getResources().getColor(
					R.color.font_color_yellow));
			ll_my_qa_state.setBackgroundColor(getResources().getColor(
					R.color.white));

			tv_my_ask.setTextColor(getResources().getColor(R.color.black));
			tv_my_answer.setTextColor(getResources().getColor(R.color.white));
			tv_my_state.setTextColor(getResources().getColor(R.color.black));

			break;
		case R.id.ll_my_qa_state:
			ll_my_ask.setBackgroundColor(getResources().getColor(R.color.white));
			ll_my_answer
					.setBackgroundColor(getResources().getColor(R.color.white));
			ll_my_qa_state.setBackgroundColor(getResources().getColor(
					R.color.font_color_yellow));

			tv_my_ask.setTextColor(getResources().getColor(R.color.black));
			tv_my_answer.setTextColor(getResources().getColor(R.color.black));
			tv_my_state.setTextColor(getResources().getColor(R.color.white));

			// A new popup is built on every tap, sized to the width of ll_my_qa and dropped down
			// under it.
			final Popuntilsehelp popuntilsehelp = new Popuntilsehelp(self,
					ll_my_qa.getWidth());
			popuntilsehelp.changeData(statelist);
			popuntilsehelp
					.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {
						@Override
						public void onPopupWindowItemClick(int position) {
							// Position 0 ("全部") sends status "2", position 1 ("已解决") sends "1",
							// and any other position sends "0".
							if (position == 0) {
								status = "2";
							} else if (position == 1) {
								status = "1";
							} else {
								status = "0";
							}
							// Clearing before the request keeps the append in doSuccess from
							// mixing rows of the old filter with the new ones; type is left
							// unchanged, so the filter applies to whichever tab was last chosen.
							listdata.clear();
							page = 1;
							getdata();
							popuntilsehelp.dismiss();
						}
					});
			popuntilsehelp.showAsDropDown(ll_my_qa);
			break;
		// 进入高顿问答
		case R.id.relay_togd:
			Intent intent = new Intent();
			intent.setClass(this, GdquestionandAnswerActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	@Override
	public void onHeaderRefresh(AbPullToRefreshView view) {
		page = 1;
		listdata.clear();
		getdata();
	}

	@Override
	public void onFooterLoad(AbPullToRefreshView view) {
		// No clearing here: doSuccess appends the next page below the rows already shown.
		page++;
		getdata();
	}
}
