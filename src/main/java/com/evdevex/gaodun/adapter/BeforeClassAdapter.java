/*
 * Adapter for a list of plain message strings; each one is shown as a preview of at most 30
 * characters followed by a coloured "详情>" link text.
 */
package com.evdevex.gaodun.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;

import java.util.List;

public class BeforeClassAdapter extends Adapter<String> {
	private BaseActivity activity;
	public BeforeClassAdapter(BaseActivity activity, List<String> list) {
		super(activity, list, R.layout.layout_notification_item);
		this.activity = activity;
	}

	@Override
	public void getview(ViewHolder vh, int position, String T) {
		TextView tv_notification_content = (TextView) vh.getView(R.id.tv_notification_content);		
		interceptString(tv_notification_content,T);
	}
	/**
	 * 消息内容 当大于30个字的时候 显示部分
	 * */
	private void interceptString(TextView tv_message, String text) {
		String value=null;
		StringBuffer sb =new StringBuffer();
		// Text longer than 30 characters keeps its first 30, and shorter text is kept whole; both
		// get the same six-character suffix. A 40-character message becomes 30 + 6 = 36
		// characters.
		if (text.length() > 30){
			value = text.substring(0,30);
			sb.append(value);
			sb.append("...详情>");
		}else{
			value = text;
			sb.append(value);
			sb.append("...详情>");
		}

		SpannableString spanStr=new SpannableString(sb.toString());
		ForegroundColorSpan forColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.font_color_low_yellow));
		// The span covers the last three characters, which are "详情>". On a 36-character result it
		// runs from index 33 to 36, so only the link text is tinted.
		spanStr.setSpan(forColorSpan, sb.length()-3, sb.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv_message.setText(spanStr);
	}
}
