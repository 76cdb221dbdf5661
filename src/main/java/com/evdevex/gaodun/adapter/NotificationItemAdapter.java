/*
 * Binds notification rows: each row shows the title, the creation time and the content. Content of
 * 36 characters or more is cut to its first 35 and given a red suffix span.
 */
package com.evdevex.gaodun.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Noticeentity;
import com.evdevex.gaodun.tools.DateUtil;

import java.util.List;

public class NotificationItemAdapter extends Adapter<Noticeentity> {

	public NotificationItemAdapter(BaseActivity mactivity, List<Noticeentity> mlist) {
		super(mactivity, mlist, R.layout.layout_notification_item);

	}

	@Override
	public void getview(ViewHolder holder, int position, Noticeentity model) {
		TextView tv_notification_content = (TextView) holder
				.getView(R.id.tv_notification_content);
		// The threshold is 36 but the cut is at 35, so the shown text is always 35 characters plus
		// the 6-character suffix. For example, 50 characters of content become 41 characters, and
		// the span at 35–41 colours exactly the suffix.
		if (model.getContent().length() >= 36) {
			String text = model.getContent().substring(0, 35) + "...详情>";
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			style.setSpan(new ForegroundColorSpan(Color.RED), 35, 41,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv_notification_content.setText(style);
		} else {
			tv_notification_content.setText(model.getContent());
		}
		TextView tv_time = (TextView) holder
				.getView(R.id.tv_notification_time);
		
		TextView tv_title = (TextView) holder.getView(R.id.tv_notification_title);
		tv_time.setText(DateUtil.dateToString(model.getCreatetime(), ""));
		
		tv_title.setText(model.getTitle());
		
		// This runs after the span is set and hands on the text as it is, so the red suffix span
		// stays.
		interceptString(tv_notification_content, tv_notification_content.getText());
	}

	/**
	 * The view's text is always reset to contentStr in full. The 30-character slice only ever
	 * reaches the local buffer.
	 */
	private void interceptString(TextView tv_message, CharSequence contentStr) {
		StringBuffer buffer = new StringBuffer();
		String str = "";
		if (contentStr.length() > 30) {
			str = contentStr.subSequence(0, 30).toString();
			buffer.append(str);
		} else {
			str = contentStr.toString();
			buffer.append(str);
		}
		tv_message.setText(contentStr);
	}
}
