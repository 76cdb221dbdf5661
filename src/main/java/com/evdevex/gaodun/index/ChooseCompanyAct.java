/*
 * Lets the user pick a company and returns the choice to the calling screen. It loads all
 * companies with the user id and token, shows the server's info message, and appends the rows to
 * listdata. A tap finishes the screen with result code 10, carrying the chosen "eid" and "name".
 * The error callbacks are empty, so a failure leaves the list empty and shows nothing.
 */
package com.evdevex.gaodun.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.ChoosecompanyAdt;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.ChooseComentity;
import com.evdevex.gaodun.personcenter.PersonalInfoActivity;
import com.evdevex.gaodun.tools.HttpBaseList;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;
import com.evdevex.gaodun.tools.gsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseCompanyAct extends BaseActivity {
  ChoosecompanyAdt adterAdt;
  private ListView list;
  /**
   * The adapter is built over this list, so rows appended after the response become the adapter's
   * data.
   */
  private List<ChooseComentity> listdata=new ArrayList<ChooseComentity>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_company);
		initTitleIcon("选择企业", 1, 0, 0);
		init();
		getdat();
	}
  private void init() {
	list=(ListView) findViewById(R.id.list_choose_company);
	adterAdt=new ChoosecompanyAdt(this, listdata);
	list.setAdapter(adterAdt);
	list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			Intent  inten=new Intent();
			inten.setClass(ChooseCompanyAct.this, PersonalInfoActivity.class);
			// The row's id is returned under "eid" and its name under "name"; the caller reads
			// both when it receives result code 10.
			inten.putExtra("eid",listdata.get(arg2).getId());
			inten.putExtra("name",listdata.get(arg2).getName());
			// setResult delivers the intent to whichever activity started this one. The class set
			// above plays no part in routing it.
			setResult(10,inten);
			ChooseCompanyAct.this.finish();
		}
  	});
	}

private void getdat() {
	HashMap<String, Object> map=new HashMap<String, Object>();
	map.put("uid", dataprence.getUserId());
	map.put("token", dataprence.gettoken());
	HttpSender sender=new HttpSender("http://api.school.example/app/info/getEnterprise", "获取企业", map, new OnHttpResListener() {
		
		
		@Override
		public void localError(String info, String name) {
		}

		@Override
		public void doSuccess(String data, String name, String info, int status) {
			// The server's info text is shown on every successful load, even before the rows are
			// parsed.
			_Toast.show(info);
			HttpBaseList<ChooseComentity> temp=gsonUtil.getInstance().json2List(data, new TypeToken<HttpBaseList<ChooseComentity>>(){}.getType());
			listdata.addAll(temp.getList());
			// The cast holds because listdata was created as an ArrayList.
			adterAdt.setDeviceList((ArrayList<ChooseComentity>) listdata);
		}
		@Override
		public void serveError(String info, String name) {
			
		}

		@Override
		public void doFailure(String data, String name, String info, int status) {
			
		}
	});
	sender.send(URLl.get);
	sender.setContext(this);
}

}
