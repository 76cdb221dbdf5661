/*
 * Shows one community post, loaded by the id that the launching intent carries in its "bundle"
 * extra, with its picture grid, reply list, praise count and collect state. onCreate builds the
 * views and adapters in init, then getdata sends the request; its success callback replaces the
 * adapters' data and refreshes the texts and icons. Collect, Zan and replay each send their own
 * request with the stored user id, token and postId. A successful reply reloads the whole detail,
 * while a praise only adjusts the local praisenumb counter. Photos picked in another screen come
 * back through onActivityResult and go either to the open reply dialog or to the reply adapter.
 */
package com.evdevex.gaodun.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.PicItemAdapter;
import com.evdevex.gaodun.adapter.PostReplayAdter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.PostinfoDetaentity;
import com.evdevex.gaodun.entity.Postreplayentity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.ListViewInScrollView;
import com.evdevex.gaodun.view.ReplayDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostsDetailActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Picture strings for the grid; PicItemAdapter gets this same list in init, and getdata
	 * refills it in place.
	 */
	private List<String> listpictures = new ArrayList<String>();
	private PostinfoDetaentity postdetail;
	/**
	 * Starts as an empty list for the reply adapter; getdata reassigns it to the server's list, so
	 * the adapter only sees new replies through setDeviceList.
	 */
	private List<Postreplayentity> listdata = new ArrayList<Postreplayentity>();
	private String postId;
	private TextView tvtitle;
	private TextView tvname;
	private TextView tvcontent;
	private TextView tvpraise;
	private TextView tvcomments;
	private TextView tvpostreply;
	private ListViewInScrollView lvisv_post_detail;
	private GridView gv_post_detail;
	private PicItemAdapter picadapter;
	private PostReplayAdter replyitemadapter;
	/**
	 * page and pagesize stay at 1 and 20 in this class, so each load asks for the first 20
	 * replies.
	 */
	private int page = 1;
	private int pagesize = 20;
	/**
	 * listphotos holds picked photo paths; replay turns them into listfiles just before uploading.
	 */
	private List<String> listphotos = new ArrayList<String>();
	private List<File> listfiles = new ArrayList<File>();
	private ReplayDialog dialog;
	private boolean act = false;
	/**
	 * Mirrors the number shown in tvpraise: getdata sets it from the server, and Zan moves it by
	 * one without reloading.
	 */
	private int praisenumb;
	private String isZan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_posts_detail);
		initTitleIcon("帖子详情", 1, 0, R.drawable.icon_sc);
		// postId is used as "id" in every request and is handed to the reply adapter in init, so
		// it must be read before init runs.
		postId = getIntent().getStringExtra("bundle");
		init();
		// getdata comes after init because its callback writes into the views and adapters that
		// init creates.
		getdata();
	}

	private void init() {
		tvtitle = (TextView) findViewById(R.id.tv_postdetail_title);
		tvname = (TextView) findViewById(R.id.tv_postdetail_name);
		tvcontent = (TextView) findViewById(R.id.tv_postdetail_content);
		tvpraise = (TextView) findViewById(R.id.tv_postdetail_praise);
		tvcomments = (TextView) findViewById(R.id.tv_postdetail_comments);
		tvcomments.setOnClickListener(this);
		findViewById(R.id.tv_postdetail_praise).setOnClickListener(this);
		tvpostreply = (TextView) findViewById(R.id.tv_replyPostdet_numb);
		lvisv_post_detail = (ListViewInScrollView) findViewById(R.id.lvisv_post_detail);
		gv_post_detail = (GridView) findViewById(R.id.gv_post_detail);
		picadapter = new PicItemAdapter(self, listpictures);
		gv_post_detail.setAdapter(picadapter);
		replyitemadapter = new PostReplayAdter(self, listdata, postId);
		lvisv_post_detail.setAdapter(replyitemadapter);
		iv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Collect();
			}
		});

	}

	// 收藏
	private void Collect() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", postId);
		map.put("type", "post");

		HttpSender sender = new HttpSender(
				"http://api.example/app/myCenter/collect", "收藏", map,
				new MyOnHttpResListener() {
					@Override
					public void doSuccess(String data, String name,
							String info, int status) {
						_Toast.show(info);
						// The value is cast to Double and truncated with intValue, so 1.0 becomes
						// 1 and shows the collected icon; any other number shows the uncollected
						// one.
						Double iscol = (Double) gsonUtil.getInstance()
								.getValue(data, "iscollect");
						int istrue = iscol.intValue();

						if (istrue == 1) {
							initTitleIcon("帖子详情", 1, R.drawable.collected,
									R.drawable.icon_share);
						} else {
							initTitleIcon("帖子详情", 1, R.drawable.icon_sc,
									R.drawable.icon_share);
						}
					}
				});
		sender.send();
	}

	// 帖子详情数据
	public void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", postId);
		map.put("page", String.valueOf(page));
		map.put("pagesize", String.valueOf(pagesize));
		HttpSender sender = new HttpSender(
				"http://api.example/app/community/detail", "帖子详情", map,
				new OnHttpResListener() {
					@Override
					public void serveError(String info, String name) {
					}

					@Override
					public void localError(String info, String name) {
					}

					@Override
					public void doSuccess(String data, String name,
							String info, int status) {
						postdetail = gsonUtil.getInstance().json2Bean(data,
								PostinfoDetaentity.class);
						// When getPic() returns null, the grid keeps the pictures it already had.
						if (!"".equals(postdetail.getPic())
								&& postdetail.getPic() != null) {
							listpictures.clear();
							for (int i = 0; i < postdetail.getPic().size(); i++) {
								listpictures
										.add(postdetail.getPic().get(i).getPic());
							}
						}
						listdata = postdetail.getList();
						// The cast requires getList to return an ArrayList.
						replyitemadapter.setDeviceList((ArrayList<Postreplayentity>) listdata);
						picadapter.setMlist(listpictures);
						tvtitle.setText(postdetail.getTitle());
						tvname.setText("版主:" + postdetail.getName());
						tvcontent.setText(postdetail.getContent());
						tvcomments.setText(postdetail.getComment());
						tvpraise.setText(postdetail.getPraise());
						// The praise text must parse as an integer, or Integer.valueOf throws
						// NumberFormatException and the rest of this callback is skipped.
						praisenumb = Integer.valueOf(postdetail.getPraise());
						tvpostreply.setText("回复(" + postdetail.getComment()
								+ ")");
						if (postdetail.getIszan().equals("1")) {
							// 已点赞
							tvpraise.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(
											R.drawable.heart_02), null, null,
									null);
						} else {
							// Any iszan value other than "1" shows the plain heart; the iscollect
							// flag below picks the title icon in the same way.
							tvpraise.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(R.drawable.heart),
									null, null, null);
						}
						// 收藏
						if (postdetail.getIscollect().equals("1")) {
							// 已收藏
							initTitleIcon("帖子详情", 1, R.drawable.collected,
									R.drawable.icon_share);
						} else {
							initTitleIcon("帖子详情", 1, R.drawable.icon_sc,
									R.drawable.icon_share);
						}
					}

					@Override
					public void doFailure(String data, String name,
							String info, int status) {
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
	}

	// 帖子回复
	private void replay(String content) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", postId);
		map.put("ruid", "");
		map.put("sub", "");
		map.put("content", content);
		HttpSender sender = new HttpSender(
				"http://api.example/app/community/comment", "社区帖子评论", map,
				new OnHttpResListener() {

					@Override
					public void doSuccess(String data, String name,
							String info, int status) {
						_Toast.show(info);
						// Reloading the detail after a successful reply brings in the new reply
						// and the updated comment count.
						getdata();
					}
				});
		// 回复图片
		listfiles.clear();
		for (int i = 0; i < listphotos.size(); i++) {
			File file = SaveBitmap(this, listphotos.get(i));
			listfiles.add(file);
		}
		listphotos.clear();
		// The files travel under the "pic" field, which is why this request is sent as a POST.
		sender.addFiles("pic", listfiles);
		sender.send(URLl.post);
		sender.setContext(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker that returns no intent leaves the current selection untouched.
		if (data != null) {
			listphotos.clear();
			// The picker must return an ArrayList<String> under "intent_selected_picture", or the
			// cast fails.
			listphotos.addAll((ArrayList<String>) data
					.getSerializableExtra("intent_selected_picture"));
			// act is never set: the post's own dialog, while it shows, is the one that asked
			if (act == true || (dialog != null && dialog.isShowing())) {
				dialog.setImage(listphotos);
			} else {
				replyitemadapter.sendimages(listphotos);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_postdetail_comments:
			// Each tap creates a new dialog, and the field keeps the latest one so that
			// onActivityResult can hand photos to it.
			dialog = new ReplayDialog(this);
			dialog.setListener(new ReplayDialog.OnReplayListener() {
				@Override
				public void OnReplay(String content) {
					// replay reads listphotos at this moment, so photos picked while the dialog
					// was open are uploaded with the text.
					replay(content);
					dialog.dismiss();
				}
			});
			dialog.show();
			break;
		case R.id.tv_postdetail_praise:
			Zan();
			break;
		}
	}

	/**
	 * 点赞
	 */
	private void Zan() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id", postId);
		map.put("type", "1");
		HttpSender sender = new HttpSender(
				"http://api.example/app/community/zan", "点赞", map,
				new OnHttpResListener() {
					@Override
					public void doSuccess(String data, String name,
							String info, int status) {
						_Toast.show(info);
						// The "istrue" value decides the change: "1" fills the heart and adds one
						// (12 becomes 13), an empty string clears it and subtracts one, and any
						// other value leaves the display as it is.
						isZan = (String) gsonUtil.getInstance().getValue(data,
								"istrue");
						if (!StringUtil.isBlank(isZan) && isZan.equals("1")) {
							tvpraise.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(R.drawable.heart_02),
									null, null, null);
							praisenumb = praisenumb + 1;
							tvpraise.setText(new StringBuilder().append(
									praisenumb).toString());
						} else if ("".equals(isZan)) {
							tvpraise.setCompoundDrawablesWithIntrinsicBounds(
									getResources().getDrawable(R.drawable.heart),
									null, null, null);
							praisenumb = praisenumb - 1;
							tvpraise.setText(new StringBuilder().append(
									praisenumb).toString());
						}
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
	}

}
