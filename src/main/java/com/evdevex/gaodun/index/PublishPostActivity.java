/*
 * Lets the user write a community post with a title, body and up to three pictures, then submits
 * it. list always starts with an add-picture placeholder, followed by the paths of the chosen
 * pictures. The adapter reports add and delete taps through handler, and chosen pictures come back
 * through onActivityResult. Sendpost checks the fields, builds the request and attaches files for
 * every entry after the placeholder.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.SelectPicturesAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.SelectPictureActivity;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.view.GridViewInScorllView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** 
* 发布帖子页面
 */  
public class PublishPostActivity extends BaseActivity {
	private EditText edittitle;
	private EditText editcontent;
	private GridViewInScorllView m_gv;
	private TextView tvpname;
	private SelectPicturesAdapter adapter;
	/**
	 * Index 0 is always the add-picture placeholder; real picture paths follow from index 1.
	 */
	private List<String> list = new ArrayList<String>();
	private List<File> listfiles=new ArrayList<File>();
	/**
	 * cid is read from the "bundle" intent extra and sent with the post unchanged.
	 */
	private String cid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_post);
		this.initTitleIcon("发布帖子", 1, 0, 0);
		cid = getIntent().getStringExtra("bundle");
		findView();
	}

	private void findView() {
		edittitle = (EditText) findViewById(R.id.edit_post_title);
		editcontent = (EditText) findViewById(R.id.edit_post_content);
		m_gv = (GridViewInScorllView) findViewById(R.id.act_publish_post_gv);
		list.add("drawable://" + R.drawable.addpic);
		adapter = new SelectPicturesAdapter(this, list, handler);
		m_gv.setAdapter(adapter);
		findViewById(R.id.tv_post_post).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Sendpost();
					}
				});
	}
	//点击发布完成发帖操作
	private void Sendpost() {
		// Blank title or content only shows a toast; no request is built.
		if (StringUtil.isBlank(edittitle.getText().toString())) {
			_Toast.show("标题不能为空");
		} else if(StringUtil.isBlank(editcontent.getText().toString())){
			_Toast.show("帖子内容不能为空!");
		} else {
		HashMap<String, Object> map= new HashMap<String, Object>();
		map.put("uid",dataprence.getUserId());
		map.put("token",dataprence.gettoken());
		map.put("title", edittitle.getText().toString());		
		map.put("cid", cid);		
		map.put("cont", editcontent.getText().toString());		
		HttpSender httpSender = new HttpSender("http://api.school.example/app/community/release", "社区发帖", map,new OnHttpResListener() {
						@Override
						public void serveError(String data, String name) {	
						}					
						@Override
						public void localError(String data, String name) {							
						}						
						@Override
						public void doSuccess(String data, String name,String msg, int status) {
							_Toast.show(msg);
							// On success the server message is shown and the screen closes.
							finish();
							}
						@Override
						public void doFailure(String data, String name,String msg, int status) {
							
						}
					});	
		// 第一项是添加图片按钮，不上传
		listfiles.clear();
		// Starts at 1 so that each remaining entry is converted to a File through SaveBitmap.
		for(int i=1;i<list.size();i++){
			File file=SaveBitmap(this,list.get(i));
			listfiles.add(file);
		}
		 httpSender.addFiles("images", listfiles);
		 httpSender.send(URLl.post);
		 httpSender.setContext(this);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-null result is taken as picked paths, whatever the request or result code.
		if (data != null) {
			List<String> lists = (ArrayList<String>) data
					.getSerializableExtra("intent_selected_picture");
			list.addAll(lists);
			adapter.notifyDataSetChanged();
		}
	}
	
	
	
	/**
	 * Receives the adapter's messages: what 3 removes the entry at msg.obj, and what 1 opens the
	 * picture picker.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 3:
				// 删除图片
				int position = (Integer) msg.obj;
				list.remove(position);
				adapter.notifyDataSetChanged();
				break;
			case 1:
				// 添加图片
				if (list.size() >= 4) {
					toast("最多只能选三张");
					return;
				}
				Intent intent = new Intent(self, SelectPictureActivity.class);
				// Caps the picker at the remaining slots; with the placeholder and one picture
				// (size 2), up to 2 more may be chosen.
				intent.putExtra("intent_max_num",4 - list.size());
				startActivityForResult(intent, 0);
				break;
			default:
				break;
			}
		};
	};

}
