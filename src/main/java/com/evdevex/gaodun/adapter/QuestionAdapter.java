/*
 * Shows each question's description in the single text view of an adapter_question row, shortening
 * long text and marking it with a colored suffix.
 */
package com.evdevex.gaodun.adapter;

import android.text.Html;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Questionentity;

import java.util.List;

public class QuestionAdapter extends Adapter<Questionentity> {

	public QuestionAdapter(BaseActivity activity, List<Questionentity> list) {
		super(activity, list, R.layout.adapter_question);
	}

	@Override
	public void getview(ViewHolder vh, int i, Questionentity T) {
		TextView m_descr=(TextView) vh.getView(R.id.adapter_question_descr);
		String descr = null;
		// Text longer than 35 characters keeps its first 35 and gets the colored suffix, and the
		// whole string is then parsed with Html.fromHtml. For example, a 50-character description
		// shows characters 0–34 plus the suffix, while a 35-character one is shown whole as plain
		// text.
		if(T.getDescr().length()>35){
			descr=T.getDescr().substring(0, 35)+"<font color='#BB9765'>详情></font>";
			m_descr.setText(Html.fromHtml(descr));
		}else{
			descr=T.getDescr();
			m_descr.setText(descr);
		}
	}

}
