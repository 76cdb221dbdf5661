/*
 * Binds the replies of one post: avatar, name, text, time, floor number, the user being replied
 * to, a like toggle and a grid of attached pictures. Likes update the row and the model at once,
 * and then the server is told. A reply opens a ReplayDialog. Pictures reach it through sendimages,
 * and the reply is posted together with those pictures. The activity is then asked to reload, so
 * the new reply appears. The adapter must be built inside a PostsDetailActivity.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Postreplayentity;
import com.evdevex.gaodun.main.PostsDetailActivity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.ToastUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.view.GridViewInScorllView;
import com.evdevex.gaodun.view.ReplayDialog;
import com.evdevex.gaodun.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 回复评论帖子
 */
public class PostReplayAdter extends Adapter<Postreplayentity> {
	private GridViewInScorllView  adtGrid;
	private RoundImageView roundimage;
	private TextView tvname;
	private TextView tvcontent;
	private TextView tvtime;
	private TextView tvlou;
	private TextView tvreplyzan;
	private TextView tvreuname;
	private ReplayDialog dialog;
	private List<String> lists = new ArrayList<String>();
	private List<File> listfiles = new ArrayList<File>();
	private PicItemAdapter picadter;
	private String postID;
	private TextView tv_reply_comments;
	private PostsDetailActivity postdetail;
	

	public PostReplayAdter(BaseActivity _this, List<Postreplayentity> mlist, String id) {
		super(_this, mlist, R.layout.layotu_reply_item);
		this.postID = id;
		// The cast throws ClassCastException if the adapter is created from any other activity
		// type.
		postdetail = (PostsDetailActivity) mactivity;
	}

	@Override
	public void getview(ViewHolder holder, int position, final Postreplayentity model) {
		roundimage = holder.getView(R.id.adter_info_image);
		tvname = holder.getView(R.id.adter_info_tvname);
		tvcontent = holder.getView(R.id.adter_info_tvcontent);
		tvtime = holder.getView(R.id.adter_info_tvtime);
		tvreplyzan = holder.getView(R.id.adter_info_zannumb);
		tvlou = holder.getView(R.id.adter_info_tvlou);
		tvreuname = holder.getView(R.id.adter_info_reuname);
		adtGrid = holder.getView(R.id.gv_reply_item_pic);
		tv_reply_comments = holder.getView(R.id.tv_reply_comments);
		TextView tv_post_detail_set = holder.getView(R.id.tv_answer_set);
		tv_post_detail_set.setVisibility(View.GONE);
		ImageLoaderUtil.getInstance().setImagebyurl(model.getPhoto(), roundimage);
		tvname.setText(model.getName());
		tvcontent.setText(model.getContent());
		tvtime.setText(DateUtil.dateToString(model.getCreatetime()));
		tvreplyzan.setText(model.getZan());
		tvlou.setText(model.getFloor() + "楼");
		// An empty reply-to name leaves the label empty. Otherwise it reads as a reply prefix plus
		// the name and a colon.
		if (model.getRname().equals("")) {
			tvreuname.setText(model.getRname());
		} else {
			tvreuname.setText("回复" + model.getRname() + ":");
		}
		if (model.getIszan().equals("1")) {
			tvreplyzan.setCompoundDrawablesWithIntrinsicBounds(mactivity
					.getResources().getDrawable(R.drawable.heart_02), null,
					null, null);
		} else {
			tvreplyzan.setCompoundDrawablesWithIntrinsicBounds(mactivity
					.getResources().getDrawable(R.drawable.heart), null, null,
					null);
		}
		// A new PicItemAdapter is built on every bind, so the grid always shows this row's
		// pictures rather than a recycled row's.
		adtGrid.setAdapter(new PicItemAdapter(mactivity, model.getPic()));
		tv_reply_comments.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Replying to one's own reply only shows a toast, and no dialog is opened.
				if (model.getUid().equals(mactivity.dataprence.getUserId())) {
					ToastUtil.show(mactivity, "不能回复自己");
				} else {
					// The dialog field keeps only the most recently opened dialog. sendimages
					// writes into it, so sendimages called before any dialog has been opened
					// throws NullPointerException.
					dialog = new ReplayDialog(mactivity);
					dialog.setListener(new ReplayDialog.OnReplayListener() {
						@Override
						public void OnReplay(String conts) {
							replay(conts, model);
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			}
		});
		// The tag carries the liked state as a Boolean between clicks, so each click toggles from
		// the last shown state rather than from the server.
		tvreplyzan.setTag(model.getIszan().equals("1"));
		tvreplyzan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Example: a liked reply showing "5" flips to unliked with the outline heart and
				// "4", and the model gets "0" and "4". Only numeric text is adjusted, and the
				// request is sent after the display has changed.
				boolean iszan = (Boolean) v.getTag();
				TextView textView = (TextView) v;
				textView.setTag(!iszan);
				textView.setCompoundDrawablesWithIntrinsicBounds(mactivity
						.getResources().getDrawable(
								iszan ? R.drawable.heart : R.drawable.heart_02),
						null, null, null);
				String text = textView.getText().toString();
				if (StringUtil.isNum(text)) {
					text = iszan ? (Integer.parseInt(text) - 1) + ""
							: (Integer.parseInt(text) + 1) + "";
				}
				textView.setText(text);
				// the row's model keeps the new state, so a rebound row shows it
				model.setIszan(iszan ? "0" : "1");
				model.setZan(text);
				Zan(model.getId(), textView);
			}
		});
	}

	// 点赞
	private void Zan(String id, final TextView tv) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", mactivity.dataprence.getUserId());
		map.put("token", mactivity.dataprence.gettoken());
		map.put("id", id);
		map.put("type", "2");
		HttpSender sender = new HttpSender("https://api.example/app/community/zan", "点赞", map,
				new OnHttpResListener() {
					@Override
					public void doSuccess(String result, String method,
							String info, int status) {
						_Toast.show(info);
					}

					@Override
					public void doFailure(String error_msg, String method,
							String canshu, int errorCode) {

					}

					@Override
					public void serveError(String method, String canshu) {

					}

					@Override
					public void localError(String method, String canshu) {

					}
				});
		sender.send(URLl.get);
		sender.setContext(mactivity);
	}

	// 回复评论
	private void replay(String conts, final Postreplayentity model) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", mactivity.dataprence.getUserId());
		map.put("token", mactivity.dataprence.gettoken());
		map.put("id", postID);
		map.put("ruid", model.getUid());
		map.put("sub", model.getId());
		map.put("content", conts);
		HttpSender sender = new HttpSender("https://api.example/app/community/comment", "社区帖子评论", map,
				new OnHttpResListener() {
					@Override
					public void doSuccess(String result, String method,
							String info, int status) {
						_Toast.show(info);
						postdetail.getdata();
					}
				});
		// Each reply sends only the pictures picked for it.
		listfiles.clear();
		for (int i = 0; i < lists.size(); i++) {
			// Each stored path is turned into a File through BaseActivity.SaveBitmap before
			// upload.
			File file = BaseActivity.SaveBitmap(mactivity, lists.get(i));
			listfiles.add(file);
		}
		// lists may be the very list passed to sendimages, so clearing it here also empties the
		// caller's list.
		lists.clear();
		// The "pic" part is only added when at least one picture was picked.
		if (listfiles.size() > 0) {
			sender.addFiles("pic", listfiles);
		}
		sender.send(URLl.post);
		sender.setContext(mactivity);
	}

	// 调用照相结果
	public void sendimages(List<String> lists) {
		// The list is kept by reference, not copied, and shown in the current dialog.
		this.lists = lists;
		dialog.setImage(this.lists);
	}
}
