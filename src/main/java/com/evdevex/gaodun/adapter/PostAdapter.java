/*
 * Lists the user's own posts with the title, content, time, like count and comment count. Tapping
 * the like label records the current count, then sends a like request. The response's "istrue"
 * value decides the icon and whether the count is raised by one. View fields and the count are
 * shared adapter-wide, so they reflect the last bind and the last tap.
 */
package com.evdevex.gaodun.adapter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Mypostentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 我的帖子
 */
public class PostAdapter extends Adapter<Mypostentity> {
	private TextView tvtitle;
	private TextView tvcontent;
	private TextView tvtime;
	private TextView tvzan;
	private TextView tvcom;
	/**
	 * Set from the tapped row's count just before each request and read back in that request's
	 * callback. With taps on two rows in flight, both callbacks use the later value.
	 */
	private int praisenumb;
	private String isZan;

	public PostAdapter(BaseActivity _this, List<Mypostentity> mlist) {
		super(_this, mlist, R.layout.adapter_post);

	}

	@Override
	public void getview(ViewHolder holder, int position, final Mypostentity model) {
		tvtitle = holder.getView(R.id.tv_mypost_title);
		tvcontent = holder.getView(R.id.tv_mypost_content);
		tvtime = holder.getView(R.id.tv_mypost_time);
		tvzan = holder.getView(R.id.tv_mypost_zan);
		tvcom = holder.getView(R.id.tv_mypost_com);
		tvtitle.setText(model.getTitle());
		tvcontent.setText(model.getContent());
		tvtime.setText(DateUtil.dateToString(model.getCreatetime()));
		tvzan.setText(model.getZan());
		tvcom.setText(model.getComment());
		if (model.getZan().equals("1")) {
			tvzan.setCompoundDrawablesWithIntrinsicBounds(mactivity
					.getResources().getDrawable(R.drawable.heart_02), null,
					null, null);
		} else {
			tvzan.setCompoundDrawablesWithIntrinsicBounds(mactivity
					.getResources().getDrawable(R.drawable.heart), null, null,
					null);
		}
		tvzan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A count that is not an integer string throws NumberFormatException here, and
				// then no request is sent.
				praisenumb = Integer.valueOf(model.getZan());
				TextView textView = (TextView) v;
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
						isZan = (String) gsonUtil.getInstance().getValue(result,
								"istrue");
						// "1" means the like took effect: the heart is filled and the count grows,
						// for example from 4 to 5. An empty value restores the unchanged count
						// with the outline heart. Any other value leaves the label untouched.
						if (isZan.equals("1")) {
							tv.setCompoundDrawablesWithIntrinsicBounds(
									mactivity.getResources().getDrawable(
											R.drawable.heart_02), null,
									null, null);
							praisenumb = praisenumb + 1;
							tv.setText(praisenumb+"");
						} else if (isZan.equals("")) {
							tv.setText(praisenumb+"");
							tv.setCompoundDrawablesWithIntrinsicBounds(
									mactivity.getResources().getDrawable(
											R.drawable.heart), null, null, null);
						}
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

}
