/*
 * Binds each question-and-answer entity into one row of layout_qanda_item. It looks up six views
 * by id and loads the author's icon by URL into a round image. It then copies the content, the
 * formatted creation time, the solve text, the reply count and the real name into text views.
 * Keeping the list and creating rows is left to the Adapter superclass, so this class adds only
 * the per-row binding.
 */
package com.evdevex.gaodun.adapter;

import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Myqaentity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.view.RoundImageView;

import java.util.List;

public class QandAAdapter extends Adapter<Myqaentity>{
	public QandAAdapter(BaseActivity activity, List<Myqaentity> list) {
		super(activity, list, R.layout.layout_qanda_item);
	}

	@Override
	public void getview(ViewHolder vh, int i, Myqaentity T) {
		TextView tvcontent=(TextView) vh.getView(R.id.adapter_collection_qa_descr);
		TextView tvtime=(TextView) vh.getView(R.id.adapter_collection_qa_time);
		TextView tvsolve=(TextView) vh.getView(R.id.adapter_collection_qa_state);
		TextView tvnumbs=(TextView) vh.getView(R.id.adapter_collection_qa_comment);
		TextView tvname=(TextView) vh.getView(R.id.adapter_collection_qa_name);
		RoundImageView imagehead=(RoundImageView) vh.getView(R.id.adapter_qanda_item_photo);
		ImageLoaderUtil.getInstance().setImagebyurl(T.getIcon(), imagehead);
		tvcontent.setText(T.getContent());
		tvtime.setText(DateUtil.dateToString(T.getCreatetime()));
		tvsolve.setText(T.getSolve());
		tvnumbs.setText(T.getReplynum());
		tvname.setText(T.getRealname());
	}

}
