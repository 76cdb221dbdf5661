/*
 * Renders a chat history in which each Talk is drawn on one of two sides and as text, picture or
 * voice clip. getview picks the side from item.getTypes() ("1" uses the "my" views, "0" the other
 * party's) and the kind from the content's types ("1" text with faces, "2" image, "3" voice). It
 * shows one content view and hides the other two. Voice rows keep their clip URL as the tag of
 * their layout, and a tap goes through Click to playVideo, which animates the icon and hands the
 * URL to VoiceTools. getview and the playback callbacks share the animationDrawable field.
 */
package com.evdevex.gaodun.adapter;

import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableString;
import android.view.View;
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

import java.util.List;

public class TalkeAdter extends Adapter<Talk> {
	/**
	 * Holds the drawable most recently stopped in getview or started in playVideo; playback
	 * callbacks stop whatever it holds when they fire.
	 */
	AnimationDrawable animationDrawable;

	public TalkeAdter(BaseActivity activity, List<Talk> list) {
		super(activity, list, R.layout.talk_adpter_item);
	}

	@Override
	public void getview(ViewHolder vh, int position, final Talk item) {
		RoundImageView myhead = (RoundImageView) vh.getView(R.id.my_talk_head);
		RoundImageView herhead = (RoundImageView) vh.getView(R.id.you_talk_head);
		TextView tvmy = (TextView) vh.getView(R.id.my_talk_text);
		TextView tvher = (TextView) vh.getView(R.id.you_talk_text);
		RelativeLayout relayoutmy = (RelativeLayout) vh
				.getView(R.id.relayout_my_line);
		RelativeLayout relayouther = (RelativeLayout) vh
				.getView(R.id.you_talk_line);
		ImageView you_talk = (ImageView) vh.getView(R.id.imgae_you_talk);
		ImageView he_talk = (ImageView) vh.getView(R.id.image_her_talk);

		LinearLayout ll_right_vidoe = (LinearLayout) vh.getView(R.id.ll_right_video);
		LinearLayout ll_left_vieo = (LinearLayout) vh.getView(R.id.ll_left_video);

		TextView my_talk_voice_time = (TextView) vh.getView(R.id.my_talk_voice_time);
		TextView you_talk_voice_time = (TextView) vh.getView(R.id.you_talk_voice_time);

		ImageView iv_left_video = (ImageView) vh.getView(R.id.iv_friend_video);
		ImageView iv_right_video = (ImageView) vh.getView(R.id.iv_my_video);

		// Recycled rows may still be animating from an earlier playback, so both voice icons are
		// stopped before the row is rebound. After a clip ends or is cancelled the icon holds its
		// static end frame, which has nothing to stop.
		if (iv_left_video.getDrawable() instanceof AnimationDrawable) {
			animationDrawable = (AnimationDrawable) iv_left_video.getDrawable();
			animationDrawable.stop();
		}
		if (iv_right_video.getDrawable() instanceof AnimationDrawable) {
			animationDrawable = (AnimationDrawable) iv_right_video.getDrawable();
			animationDrawable.stop();
		}
		// A type other than "1" or "0" changes no visibility, so a recycled row keeps the state it
		// was last bound with.
		if (item.getTypes().equals("1")) {
			relayoutmy.setVisibility(View.VISIBLE);
			relayouther.setVisibility(View.GONE);
			ImageLoaderUtil.getInstance().setImagebyurl(item.getHead(), myhead);

			// Each content branch makes exactly one of text, picture or voice layout visible and
			// hides the other two, which matters because rows are reused.
			if (item.getContent().getTypes().equals("1")) {
				tvmy.setVisibility(View.VISIBLE);
				you_talk.setVisibility(View.GONE);
				ll_right_vidoe.setVisibility(View.GONE);
				SpannableString content = FaceImageDeal.changeString(mactivity,
						item.getContent().getContent(), true);
				tvmy.setText(content);
			} else if (item.getContent().getTypes().equals("2")) {
				tvmy.setVisibility(View.GONE);
				you_talk.setVisibility(View.VISIBLE);
				ll_right_vidoe.setVisibility(View.GONE);
				// Pictures on this side load through setImagebyurl2, while the other side's
				// pictures use setImagebyurl.
				ImageLoaderUtil.getInstance().setImagebyurl2(
						item.getContent().getImage().getSmall_path(), you_talk);
			} else if (item.getContent().getTypes().equals("3")) {
				tvmy.setVisibility(View.GONE);
				you_talk.setVisibility(View.GONE);
				ll_right_vidoe.setVisibility(View.VISIBLE);
				ll_right_vidoe.setOnClickListener(new Click());
				// The tag is the only link between row and clip: Click reads it back with
				// toString, so the voice URL must be non-null.
				ll_right_vidoe.setTag(item.getContent().getVoice()
						.getVoiceUrl());
				my_talk_voice_time.setText(item.getContent().getVoice()
						.getVoiceLength());
			}

		} else if (item.getTypes().equals("0")) {
			relayouther.setVisibility(View.VISIBLE);
			relayoutmy.setVisibility(View.GONE);
			ImageLoaderUtil.getInstance().setImagebyurl(item.getHead(), herhead);

			if (item.getContent().getTypes().equals("1")) {
				tvher.setVisibility(View.VISIBLE);
				he_talk.setVisibility(View.GONE);
				ll_left_vieo.setVisibility(View.GONE);
				SpannableString content = FaceImageDeal.changeString(mactivity,
						item.getContent().getContent(), true);
				tvher.setText(content);
			} else if (item.getContent().getTypes().equals("2")) {
				tvher.setVisibility(View.GONE);
				he_talk.setVisibility(View.VISIBLE);
				ll_left_vieo.setVisibility(View.GONE);
				ImageLoaderUtil.getInstance()
						.setImagebyurl(
								item.getContent().getImage().getSmall_path(),
								he_talk);
			} else if (item.getContent().getTypes().equals("3")) {
				tvher.setVisibility(View.GONE);
				he_talk.setVisibility(View.GONE);
				ll_left_vieo.setVisibility(View.VISIBLE);
				ll_left_vieo.setOnClickListener(new Click());
				ll_left_vieo.setTag(item.getContent().getVoice().getVoiceUrl());
				you_talk_voice_time.setText(item.getContent().getVoice()
						.getVoiceLength());
			}

		}
	}

	private class Click implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			ImageView iv_voice;
			// v is the tapped voice layout, so findViewById searches only inside it and finds that
			// row's own icon; taps on views with other ids do nothing.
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
		// The animation starts only when VoiceTools reports no clip playing; the clip request
		// below is made either way.
		if (VoiceTools.isOverPlay()) {
			if (isRight) {
				iv.setImageResource(R.drawable.right_viedo_animation);
			} else {
				iv.setImageResource(R.drawable.left_viedo_animation);
			}
			animationDrawable = (AnimationDrawable) iv.getDrawable();
			animationDrawable.start();
		}
		// Relative paths get the fixed file host prepended, e.g. "voice/a.amr" becomes that host
		// followed by "voice/a.amr"; anything starting with "http" is used as is.
		if (!path.startsWith("http")) {
			path = "http://files.app.example/" + path;
		}
		// Both callbacks do the same: stop the shared drawable if one was ever set and put back
		// the side's static frame, right_video3 or left_video3.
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
}
