/*
 * Lets the user post a question with a tag and attached pictures. The picture grid holds an add
 * tile at index 0 of list, and its adapter posts to handler to open the picture picker (what 1) or
 * drop an entry (what 3). Picked paths come back through onActivityResult and are appended to
 * list. getdata fills listdata with tags when the screen opens, and onClick shows their names in a
 * dropdown whose choice sets cid. update then checks the text and cid before uploading the
 * question with the picture files.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.SelectPicturesAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.NameandId;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.SelectPictureActivity;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;
import com.evdevex.gaodun.view.GridViewInScorllView;
import com.evdevex.gaodun.view.Popuntilsehelp;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我要提问
 */
public class IwillPoseActivity extends BaseActivity implements View.OnClickListener {

	private TextView tvtype;
	/**
	 * Grid entries: the add tile first, then the paths of picked pictures.
	 */
	private List<String> list = new ArrayList<String>();
	/**
	 * Tags from the server; listbq copies their names in the same order, so popup positions index
	 * both lists.
	 */
	private List<NameandId> listdata = new ArrayList<NameandId>();
	private List<String> listbq = new ArrayList<String>();
	private SelectPicturesAdapter adapter;
	private EditText editcontent;
	/**
	 * Id of the chosen tag, which update requires.
	 */
	private String cid;
	private List<File> files = new ArrayList<File>();
	private GridViewInScorllView m_gv;

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			switch (what) {
			case 1:
				// The add tile counts toward the size, so 4 entries means three pictures; with one
				// picture chosen (size 2) the picker allows 2 more.
				if (list.size() >= 4) {
					toast("最多只能选三张");
				} else {
					Intent intent = new Intent(self, SelectPictureActivity.class);
					intent.putExtra("intent_max_num", (4 - list
							.size()));
					startActivityForResult(intent, 0);
				}
				break;
			case 3:
				// The posted position is used directly as an index into list, tile included.
				int position = (int) msg.obj;
				list.remove(position);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}
		};
	};

	private Popuntilsehelp pophelp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_iwill_pose);
		initTitleIcon("我要提问", 1, 0, 0);
		findView();
		getdata();
	}

	private void findView() {
		editcontent = (EditText) findViewById(R.id.edit_mytiwen_content);
		tvtype = (TextView) findViewById(R.id.tv_name_type);
		m_gv = (GridViewInScorllView) findViewById(R.id.act_iwill_pose_gv);
		// 第一项为“添加图片”按钮
		list.add("drawable://" + R.drawable.addpic);
		adapter = new SelectPicturesAdapter(this, list, handler);
		m_gv.setAdapter(adapter);
		findViewById(R.id.linear_mytiwen).setOnClickListener(this);
		findViewById(R.id.sub_mit).setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any result with data is read as picked paths, whatever the request or result code.
		if (data != null) {
			List<String> lists = (ArrayList<String>) data.getSerializableExtra("intent_selected_picture");
			list.addAll(lists);
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.linear_mytiwen:
			if (listdata.size() < 0) {
				_Toast.show("没有标签!");
			} else {
				listbq.clear();
				for (int i = 0; i < listdata.size(); i++) {
					listbq.add(listdata.get(i).getName());
				}
				pophelp = new Popuntilsehelp(this, findViewById(R.id.linear_mytiwen).getWidth());
				pophelp.changeData(listbq);
				pophelp.setOnPopupWindowClickListener(new Popuntilsehelp.OnPopupWindowClickListener() {
					@Override
					public void onPopupWindowItemClick(int position) {
						// The same position reads the name from listbq and the id from listdata,
						// which works because the two lists share order.
						tvtype.setText(listbq.get(position));
						cid = listdata.get(position).getId();
					}

				});
				pophelp.showAsDropDown(findViewById(R.id.linear_mytiwen));
			}
			break;
		case R.id.sub_mit:
			update();
			break;

		default:
			break;
		}

	}

	private void getdata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("token", dataprence.gettoken());
		map.put("uid", dataprence.getUserId());
		// Only the first page of 12 tags is requested.
		map.put("page", "1");
		map.put("pagesize", "12");
		HttpSender sender = new HttpSender("http://jw.academy.example/app/qa/qatag", "热门标签", map, new OnHttpResListener() {
			@Override
			public void doSuccess(String data, String name, String info, int status) {
				HttpBaseList<NameandId> temp = gsonUtil.getInstance().json2List(data,
						new TypeToken<HttpBaseList<NameandId>>() {
						}.getType());
				listdata.addAll(temp.getList());
			}
		});
		sender.send();

	}

	private void update() {
		if (StringUtil.isBlank(editcontent.getText().toString())) {
			_Toast.show("提问内容不能为空!");
		} else {
			// The text is checked before the tag, so an empty question reports that first even
			// when no tag is chosen.
			if (StringUtil.isBlank(cid)) {
				_Toast.show("请选择问题标签!");
			} else {
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("uid", dataprence.getUserId());
				map.put("token", dataprence.gettoken());
				map.put("cid", cid);
				map.put("content", editcontent.getText().toString());
				HttpSender sender = new HttpSender("http://jw.academy.example/app/qa/questioning", "提问", map, new OnHttpResListener() {

					@Override
					public void doSuccess(String data, String name, String info, int status) {
						_Toast.show(info);
						String type = getIntent().getStringExtra("bundle");
						// When the launching intent carried "go" under "bundle", success opens
						// GdquestionandAnswerActivity instead of only closing.
						if (!StringUtil.isBlank(type) && type.equals("go")) {
							startact(GdquestionandAnswerActivity.class);
						} else {
							finish();
						}
					}
				});
				// the first item is the add tile, which stays; each press sends the pictures afresh
				files.clear();
				// Each picked path becomes a File through SaveBitmap, and all of them go out
				// together under the "images" field.
				for (int i = 1; i < list.size(); i++) {
					File file = SaveBitmap(IwillPoseActivity.this, list.get(i));
					files.add(file);
				}
				sender.addFiles("images", files);
				sender.send(URLl.post);
				sender.setContext(this);
			}
		}
	}
}
