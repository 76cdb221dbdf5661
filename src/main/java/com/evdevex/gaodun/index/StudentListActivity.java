/*
 * Shows the members returned for the id passed in the "id" extra, lets rows be tapped to select
 * them, and returns the selected ones when the title-bar "完成" button is pressed. Rows count as
 * selected when their isIsclick flag is set; the button handler reads that flag on every loaded
 * entry, sends the matches back as a result, and closes the screen.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.StudentlistchooseAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Namaesentity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择学员列表
 *
 */
public class StudentListActivity extends BaseActivity {

	private ListView lv_student_list;
	private List<Namaesentity> listdata = new ArrayList<Namaesentity>();
	/**
	 * Collects the selected entries when "完成" is tapped; the screen finishes right after, so it is
	 * filled only once.
	 */
	private List<Namaesentity> listchoosed=new ArrayList<Namaesentity>();
	private StudentlistchooseAdapter adapter;
	/**
	 * Schedule id from the launching Intent, sent as the "id" parameter of the member list
	 * request.
	 */
	private String paikeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_list);
		initTitleIcon("学员列表", 1, 0, 0);
		initTitleText("", "完成");
		paikeId=getIntent().getStringExtra("id");
		lv_student_list = (ListView) findViewById(R.id.lv_student_list);
		adapter = new StudentlistchooseAdapter(self, listdata);
		lv_student_list.setAdapter(adapter);
		lv_student_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Tapping a row only hands its position to the adapter; the selection is read back
				// later through each entity's isIsclick flag.
				adapter.setSelection(position);
			}
		});
		
		add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				for(int i=0;i<listdata.size();i++){
					if(listdata.get(i).isIsclick()){
						listchoosed.add(listdata.get(i));
					}
				}
				Intent it=new Intent();
				// The list goes back under the "list" extra with result code 10. The cast compiles
				// because listchoosed is built as an ArrayList.
				it.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) listchoosed);
				it.setClass(self, CourseOrderActivity.class);
				setResult(10, it);
				finish();
			}
		});
		getdtata();
	}

	private void getdtata() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uid", dataprence.getUserId());
		map.put("token", dataprence.gettoken());
		map.put("id",paikeId);

		HttpSender sender = new HttpSender(
				"http://api.example/app/courseOnline/memberlist", "学员列表", map,
				new OnHttpResListener() {
					// Left empty, so local and server errors produce nothing visible on this
					// screen.
					@Override
					public void localError(String error, String code) {
					}

					@Override
					public void serveError(String error, String code) {
					}

					@Override
					public void doSuccess(String data, String name, String info,
							int status) {
						HttpBaseList<Namaesentity> temp = gsonUtil
								.getInstance().json2List(data,
										new TypeToken<HttpBaseList<Namaesentity>>() {
										}.getType());
						// Loaded rows are appended and the adapter is told to redraw, because it
						// was built on this same listdata.
						listdata.addAll(temp.getList());
						adapter.notifyDataSetChanged();
						_Toast.show(info);
					}

					@Override
					public void doFailure(String data, String name, String info, int status) {
						_Toast.show(info);
						finish();
					}
				});
		sender.send(URLl.get);
		sender.setContext(this);
	}

}
