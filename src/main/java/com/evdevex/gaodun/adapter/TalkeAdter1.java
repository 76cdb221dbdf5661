/*
 * Renders the same two-sided chat rows as TalkeAdter, but as a self-contained BaseAdapter with its
 * own view-holder. getView inflates talk_adpter_item only when no row is offered for reuse and
 * caches its child views in a ViewHolder stored as the row's tag. It then binds side and content
 * kind from the Talk's type strings. Voice taps go through Click to playVideo, which animates the
 * icon and passes the clip URL to VoiceTools; getView and the playback callbacks share the
 * animationDrawable field.
 */
package com.evdevex.gaodun.adapter;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmevik.chat.tool.FaceImageDeal;
import com.talmevik.chat.tool.VoiceTools;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Talk;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class TalkeAdter1 extends BaseAdapter {
	/**
	 * The empty list is replaced by the constructor's argument, which may be null; getCount then
	 * reports 0.
	 */
	private List<Talk> list = new ArrayList<Talk>();

	private Activity mContext;
	AnimationDrawable animationDrawable;

	public TalkeAdter1(BaseActivity activity, List<Talk> list) {
		this.list = list;
		mContext = activity;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		// position must be below getCount(), otherwise List.get throws.
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are plain positions, so they shift when items are inserted or removed before
		// them.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final Talk talk = this.list.get(position);

		ViewHolder holder;
		// Views are looked up once per inflated row; later calls reuse the holder kept in the
		// row's tag, so each branch below must reset every view it might have changed.
		if (convertView == null) {
			holder = new ViewHolder();
			// With a null parent the root element's layout_* attributes from the XML are not
			// applied.
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.talk_adpter_item, null);
			holder.myhead = (RoundImageView) convertView
					.findViewById(R.id.my_talk_head);
			holder.herhead = (RoundImageView) convertView
					.findViewById(R.id.you_talk_head);
			holder.tvmy = (TextView) convertView.findViewById(R.id.my_talk_text);
			holder.tvher = (TextView) convertView
					.findViewById(R.id.you_talk_text);
			holder.relayoutmy = (RelativeLayout) convertView
					.findViewById(R.id.relayout_my_line);
			holder.relayouther = (RelativeLayout) convertView
					.findViewById(R.id.you_talk_line);
			holder.you_talk = (ImageView) convertView
					.findViewById(R.id.imgae_you_talk);
			holder.he_talk = (ImageView) convertView
					.findViewById(R.id.image_her_talk);

			holder.ll_right_vidoe = (LinearLayout) convertView
					.findViewById(R.id.ll_right_video);
			holder.ll_left_vieo = (LinearLayout) convertView
					.findViewById(R.id.ll_left_video);

			holder.my_talk_voice_time = (TextView) convertView
					.findViewById(R.id.my_talk_voice_time);
			holder.you_talk_voice_time = (TextView) convertView
					.findViewById(R.id.you_talk_voice_time);

			holder.iv_left_video = (ImageView) convertView
					.findViewById(R.id.iv_friend_video);
			holder.iv_right_video = (ImageView) convertView
					.findViewById(R.id.iv_my_video);
			// Only freshly inflated rows get their icon animations stopped, and the casts require
			// both icons' layout drawables to be AnimationDrawable, else ClassCastException;
			// reused rows skip this step.
			animationDrawable = (AnimationDrawable) holder.iv_left_video
					.getDrawable();
			animationDrawable.stop();
			animationDrawable = (AnimationDrawable) holder.iv_right_video
					.getDrawable();
			animationDrawable.stop();

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Types "1" and "0" choose the own and the other side; any other value leaves the row's
		// visibilities as previously bound.
		if (talk.getTypes().equals("1")) {
			holder.relayoutmy.setVisibility(View.VISIBLE);
			holder.relayouther.setVisibility(View.GONE);
			ImageLoaderUtil.getInstance().setImagebyurl(talk.getHead(),
					holder.myhead);

			// Content type "1" is text run through FaceImageDeal, "2" a picture by small path, "3"
			// a voice clip; each branch shows one and hides the other two.
			if (talk.getContent().getTypes().equals("1")) {
				holder.tvmy.setVisibility(View.VISIBLE);
				holder.you_talk.setVisibility(View.GONE);
				holder.ll_right_vidoe.setVisibility(View.GONE);
				SpannableString content = FaceImageDeal.changeString(mContext,
						talk.getContent().getContent(), true);
				holder.tvmy.setText(content);
			} else if (talk.getContent().getTypes().equals("2")) {
				holder.tvmy.setVisibility(View.GONE);
				holder.ll_right_vidoe.setVisibility(View.GONE);
				holder.you_talk.setVisibility(View.VISIBLE);
				ImageLoaderUtil.getInstance().setImagebyurl2(
						talk.getContent().getImage().getSmall_path(),
						holder.you_talk);
			} else if (talk.getContent().getTypes().equals("3")) {
				holder.tvmy.setVisibility(View.GONE);
				holder.you_talk.setVisibility(View.GONE);
				holder.ll_right_vidoe.setVisibility(View.VISIBLE);
				// A new Click is attached on every bind, and the voice URL tag set next is what it
				// reads back.
				holder.ll_right_vidoe.setOnClickListener(new Click());
				holder.ll_right_vidoe.setTag(talk.getContent().getVoice()
						.getVoiceUrl());
				holder.my_talk_voice_time.setText(talk.getContent().getVoice()
						.getVoiceLength());
			}

		} else if (talk.getTypes().equals("0")) {
			holder.relayouther.setVisibility(View.VISIBLE);
			holder.relayoutmy.setVisibility(View.GONE);
			ImageLoaderUtil.getInstance().setImagebyurl(talk.getHead(),
					holder.herhead);
			if (talk.getContent().getTypes().equals("1")) {
				holder.tvher.setVisibility(View.VISIBLE);
				holder.he_talk.setVisibility(View.GONE);
				holder.ll_left_vieo.setVisibility(View.GONE);
				SpannableString content = FaceImageDeal.changeString(mContext,
						talk.getContent().getContent(), true);
				holder.tvher.setText(content);
			} else if (talk.getContent().getTypes().equals("2")) {
				holder.tvher.setVisibility(View.GONE);
				holder.he_talk.setVisibility(View.VISIBLE);
				holder.ll_left_vieo.setVisibility(View.GONE);
				// The other side loads pictures with setImagebyurl, the own side with
				// setImagebyurl2.
				ImageLoaderUtil.getInstance().setImagebyurl(
						talk.getContent().getImage().getSmall_path(),
						holder.he_talk);
			} else if (talk.getContent().getTypes().equals("3")) {
				holder.tvher.setVisibility(View.GONE);
				holder.he_talk.setVisibility(View.GONE);
				holder.ll_left_vieo.setVisibility(View.VISIBLE);
				holder.ll_left_vieo.setOnClickListener(new Click());
				holder.ll_left_vieo.setTag(talk.getContent().getVoice()
						.getVoiceUrl());
				holder.you_talk_voice_time.setText(talk.getContent().getVoice()
						.getVoiceLength());
			}

		}
		return convertView;
	}

	private class Click implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView iv_voice;
			// The id of the tapped layout tells the side, and the icon is found inside that
			// layout, so it belongs to the tapped row.
			switch (v.getId()) {
			case R.id.ll_right_video:
				iv_voice = (ImageView) v.findViewById(R.id.iv_my_video);
				playVideo(iv_voice, v.getTag().toString(), true);
				break;
			case R.id.ll_left_video:
				iv_voice = (ImageView) v.findViewById(R.id.iv_friend_video);
				playVideo(iv_voice, v.getTag().toString(), false);
				break;
			}
		}
	}

	// 播放语音
	private void playVideo(final ImageView iv, String path,
			final boolean isRight) {
		// Starts the animation only when VoiceTools reports that no clip is playing; the clip is
		// requested regardless.
		if (VoiceTools.isOverPlay()) {
			if (isRight) {
				iv.setImageResource(R.drawable.right_viedo_animation);
			} else {
				iv.setImageResource(R.drawable.left_viedo_animation);
			}
			animationDrawable = (AnimationDrawable) iv.getDrawable();
			animationDrawable.start();
		}
		// A path without an "http" prefix is appended to the fixed file host, e.g. "voice/a.amr"
		// becomes the host plus "voice/a.amr".
		if (!path.startsWith("http")) {
			path = "http://files.app.example/" + path;
		}
		// Both end callbacks stop whichever drawable the shared field holds at that moment, which
		// getView may have reassigned, and restore the static frame for the side.
		VoiceTools.listenVoice(path, new VoiceTools.ListenOverBack() {
			@Override
			public void cancle() {
				if (animationDrawable != null) {
					animationDrawable.stop();
				}
				if (isRight) {
					iv.setImageResource(R.drawable.right_video3);
				} else {
					iv.setImageResource(R.drawable.left_video3);
				}
			}

			@Override
			public void back() {
				if (animationDrawable != null) {
					animationDrawable.stop();
				}
				if (isRight) {
					iv.setImageResource(R.drawable.right_video3);
				} else {
					iv.setImageResource(R.drawable.left_video3);
				}
			}
		});
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row.
	 */
	class ViewHolder {
		private RoundImageView myhead, herhead;
		private TextView tvmy, tvher;
		private RelativeLayout relayoutmy, relayouther;
		private ImageView you_talk, he_talk;

		private LinearLayout ll_right_vidoe, ll_left_vieo;
		private TextView my_talk_voice_time, you_talk_voice_time;

		private ImageView iv_right_video, iv_left_video;

		private LinearLayout myCotent, youContent;
		private ImageView myImage, youImage;

	}
}
