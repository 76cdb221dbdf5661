/*
 * Renders the replies on a question-detail screen and runs the actions offered on each reply:
 * marking it the best answer, toggling a like, and answering it with optional images. getview
 * binds the texts, the floor number and the icons, then attaches listeners that call setBestAnswer
 * or Zan, or open a ReplayDialog whose callback calls replay. The constructor casts the activity
 * to QAdetailActivity; replay reads the question id from that screen and asks it to refresh.
 * Selected image paths reach the open dialog through sendPic and are turned into files, then
 * cleared, when a reply is sent.
 */
package com.evdevex.gaodun.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.QAinfodetaentity;
import com.evdevex.gaodun.index.QAdetailActivity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.GridViewInScorllView;
import com.evdevex.gaodun.view.ReplayDialog;
import com.evdevex.gaodun.view.RoundImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class ReplyItemAdapter extends Adapter<QAinfodetaentity> {

  private RoundImageView roundimage;
  private TextView tvname,tvcontent,tvtime,tvreplyzan,tvlou,tvreuname;
  private GridViewInScorllView adtGrid;
  private TextView tv_reply_comments;
  private BaseActivity activity;
  private QAdetailActivity qaact;
  /**
   * The handler goes to the superclass, and setBestAnswer later posts message 18 to it. The cast
   * throws ClassCastException unless the activity is a QAdetailActivity.
   */
  public ReplyItemAdapter(BaseActivity activity, List<QAinfodetaentity> list,Handler handler) {
	super(activity, list,R.layout.layotu_reply_item,handler);
	this.activity=activity;
	qaact=(QAdetailActivity) activity;
  }
  /**
   * isMy is false until setIsMySend is called and is read only at bind time, so a change shows
   * only on rows bound afterwards.
   */
  boolean isMy;
  public void setIsMySend(boolean ismy){
	  this.isMy=ismy;
  }
	@Override
	public void getview(ViewHolder vh, int i,final QAinfodetaentity T) {
		roundimage=(RoundImageView) vh.getView(R.id.adter_info_image);
		tvname=(TextView) vh.getView(R.id.adter_info_tvname);
		tvcontent=(TextView) vh.getView(R.id.adter_info_tvcontent);
		tvtime=(TextView) vh.getView(R.id.adter_info_tvtime);
		tvreplyzan=(TextView) vh.getView(R.id.adter_info_zannumb);
		tvlou=(TextView) vh.getView(R.id.adter_info_tvlou);
		tvreuname=(TextView) vh.getView(R.id.adter_info_reuname);
		adtGrid=(GridViewInScorllView) vh.getView(R.id.gv_reply_item_pic);
		tv_reply_comments=(TextView) vh.getView(R.id.tv_reply_comments);//回复
		tvname.setText(T.getRealname());
		tvcontent.setText(T.getContent());
		tvtime.setText(DateUtil.dateToString(T.getCreatetime()));
		tvreplyzan.setText(T.getPraisenum());
		// The floor label comes from the position: position 0 shows "1楼" and position 4 shows
		// "5楼".
		tvlou.setText((i+1)+"楼");
		tv_reply_comments.setText("回复 "+T.getReplynum());
		final TextView tv=(TextView) vh.getView(R.id.tv_answer_set);
		// When isanswer is "0", the label offers "设为最佳答案" in yellow only if isMy is set, and is
		// empty otherwise. Any other value shows "最佳答案" in blue.
		if(T.getIsanswer().equals("0")){//不是最佳答案
			tv.setText(isMy ? "设为最佳答案":"");
			tv.setTextColor(mactivity.getResources().getColor(R.color.font_color_yellow));
		}else{
			tv.setText("最佳答案");
			tv.setTextColor(mactivity.getResources().getColor(R.color.blue));
		}
		//是否点赞
		if(T.getIszan().equals("1")){
			tvreplyzan.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.heart_02),null,null,null);
		}else{
			tvreplyzan.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.heart),null,null,null);
		}
//		设为最佳答案
		tv.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {		
				TextView tvanswer=(TextView) v;
				// The choice rests on the label's current text, not on the model: a label reading
				// "最佳答案" sends nothing, and any other label sends this reply's id.
				if(!tvanswer.getText().toString().equals("最佳答案")){
			     setBestAnswer(T.getId(),tvanswer);//设为最佳答案
				}				
			}
		});

//		是否回复回复人
		if(T.getRuname().equals("")){
			tvreuname.setText(T.getRuname());
		}else{
			tvreuname.setText("回复"+T.getRuname()+":");
		}
	
//		点赞
		tvreplyzan.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				TextView tvzan=(TextView) v;
				  // The row's model is passed along so that the like result can be written back
				  // into it.
				  Zan(T.getId(),tvzan,T);//点赞
			}
		});
		ImageLoaderUtil.getInstance().setImagebyurl(T.getIcon(), roundimage);
		// A new PicItemAdapter over this reply's album is built on every bind, so a reused row's
		// grid never keeps the pictures of the reply it showed before.
		PicItemAdapter adapter=new PicItemAdapter(mactivity,T.getQa_comment_album());
		adtGrid.setAdapter(adapter);	
		
		tv_reply_comments.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				// A reply is refused with a toast when its uid equals the stored user id.
				// Otherwise a new dialog replaces the dialog field, and its callback sends the
				// text and then dismisses the dialog.
				if(T.getUid().equals(activity.dataprence.getUserId())){
					  _Toast.show("不能给自己回复");
				}else{
				dialog=new ReplayDialog(activity);
				dialog.setListener(new ReplayDialog.OnReplayListener() {
					@Override
					public void OnReplay(String comment) {
						replay(comment,T);
						dialog.dismiss();
					}
				});
				dialog.show();
				}				
			}
		});
	}
	/**
	 * Holds the last dialog that was opened. sendPic writes into it, so a dialog must have been
	 * opened first or sendPic hits a null field.
	 */
	private ReplayDialog dialog;
	private List<String> listchoose=new ArrayList<String>();
	private List<File> listfiles=new ArrayList<File>();
	/**
	 * 设置回复对话框中选中的图片
	 * @param arrayList
	 */
	public void sendPic(List<String> arrayList) {
		// The caller's list itself becomes listchoose, not a copy, so the clear() in replay also
		// empties the caller's list.
		listchoose=arrayList;
		dialog.setImage(listchoose);
	}
	/**
	 * Posts the uid, the token and the comment id to the isanswer endpoint. The label is not
	 * changed here; on success the only effect is message 18 on the handler, when one was given.
	 */
	private void setBestAnswer(String comid ,final TextView tv) {
		HashMap<String, Object> map=new HashMap<String, Object>();
        map.put("uid", mactivity.dataprence.getUserId());
        map.put("token", mactivity.dataprence.gettoken());
        map.put("commentid",comid);
		HttpSender sender=new HttpSender("https://api.example/app/qa/isanswer", "标记为最佳答案", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String result, String method, String message,int type) {			
				if(handler!=null){
				handler.obtainMessage(18).sendToTarget();
				}
			}
		});
		sender.send(URLl.post);
		sender.setContext(mactivity);
	}
	/**
	 * Posts a like toggle for the comment, and the server's iszan decides the direction.
	 */
	private void Zan(String comid,final TextView tv,final QAinfodetaentity T) {
		final HashMap<String, Object> map=new HashMap<String, Object>();
        map.put("uid", mactivity.dataprence.getUserId());
        map.put("token", mactivity.dataprence.gettoken());
        map.put("commentid",comid);
		HttpSender sender=new HttpSender("https://api.example/app/qa/addpraise", "点赞", map, new MyOnHttpResListener() {
			@Override
			public void doSuccess(String result, String method, String message,int type) {
				// The cast expects iszan to arrive as a Double; 0 means the reply is no longer
				// liked.
				Double iszan=(Double) gsonUtil.getInstance().getValue(result, "iszan");
				// The count is adjusted from the label's text, so that text must parse as an
				// integer. For example, "12" becomes "11" with the plain heart when iszan is 0,
				// and "13" with heart_02 otherwise.
				if(iszan.intValue()==0){
					tv.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.heart), null,null, null);	
				     int numb=Integer.valueOf(tv.getText().toString());
				     tv.setText((numb-1)+"");
				}else{
					tv.setCompoundDrawablesWithIntrinsicBounds(mactivity.getResources().getDrawable(R.drawable.heart_02), null,null, null);	
				     int numb=Integer.valueOf(tv.getText().toString());
				     tv.setText((numb+1)+"");
				}
				// the row's model keeps the new state, so a rebound row shows it
				T.setIszan(iszan.intValue()==0 ? "0" : "1");
				T.setPraisenum(tv.getText().toString());
				_Toast.show(message);
			}			
		});
		sender.send(URLl.post);
		sender.setContext(mactivity);
	}
	/**
	 * Posts a type "2" answer under the question that qaact shows, with this reply as sid, its
	 * author as ruid and runame, and the typed content. On success it shows a toast and calls
	 * updateUI, and the failure callbacks do nothing.
	 */
	private void replay(String  com,final QAinfodetaentity T) {
		final HashMap<String, Object> map=new HashMap<String, Object>();
        map.put("uid", mactivity.dataprence.getUserId());
        map.put("token", mactivity.dataprence.gettoken());
        map.put("type","2");
        map.put("id",qaact.qaentity.getId());
        map.put("sid",T.getId());
        map.put("ruid",T.getUid());
        map.put("runame",T.getRealname());
        map.put("content",com);
		HttpSender sender=new HttpSender("https://api.example/app/qa/qaanswering", "问题回复", map, new OnHttpResListener() {
			@Override
			public void doSuccess(String result, String method, final String message,int type) {
				_Toast.show(message);
				qaact.updateUI();
			}
			@Override
			public void doFailure(String result, String method, String message,int type) {
			}
			@Override
			public void localError(String errorTask, String method) {
			}
			@Override
			public void serveError(String error, String method) {
			}
		});
		// Files are rebuilt from the selected image paths on every send, and the paths are then
		// dropped, so earlier uploads are not repeated.
		listfiles.clear();
		// Each selected path becomes a File through BaseActivity.SaveBitmap, and the files are
		// attached under "images".
		for (int i = 0; i < listchoose.size(); i++) {
			File file = BaseActivity.SaveBitmap(mactivity, listchoose.get(i));
			listfiles.add(file);
		}
		listchoose.clear();
		sender.addFiles("images", listfiles);
		sender.send(URLl.post);
		sender.setContext(mactivity);
	}

}
