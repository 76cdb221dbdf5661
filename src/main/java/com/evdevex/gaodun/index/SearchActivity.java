/*
 * Lets the user pick a popular tag or type a keyword, then passes the choice on as a "cid" or
 * "key" extra. If the starting Intent carried a non-blank "bundle" extra, the choice opens
 * GdquestionandAnswerActivity. Otherwise it goes back to the caller with result code 2. getdata
 * fills the tag grid once at startup.
 */
package com.evdevex.gaodun.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.SearchItemAdapter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.NameandId;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.OnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {
    private GridView gv_bq;
    private List<NameandId> listdata = new ArrayList<>();
    private SearchItemAdapter searchadt;
    private EditText editsearch;
    private SearchItemAdapter adapter;
    String type = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initTitleIcon("问题搜索",1,0,0);
        gv_bq = (GridView) findViewById(R.id.gv_bq);
        editsearch = (EditText) findViewById(R.id.edit_search);
        adapter = new SearchItemAdapter(self, listdata);
        // A non-blank value sends choices to a new GdquestionandAnswerActivity; a blank or missing
        // one returns them through setResult.
        type = getIntent().getStringExtra("bundle");
        gv_bq.setAdapter(adapter);
        gv_bq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tag sends its id as cid with an empty key; in both branches this screen
                // finishes afterwards.
                if(!StringUtil.isBlank(type)){
                    Intent t = new Intent(SearchActivity.this, GdquestionandAnswerActivity.class);
                    t.putExtra("cid", listdata.get(position).getId());
                    t.putExtra("key","");
                    startActivity(t);
                    finish();
                }else{
                    Intent t = new Intent();
                    t.putExtra("cid", listdata.get(position).getId());
                    t.putExtra("key","");
                    setResult(2, t);
                    finish();
                }
            }
        });
        getdata();
        editsearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of Enter counts, so one press is not handled a second time on
                // key-up; the keyboard is hidden and the typed text goes out as key with an empty
                // cid.
                if ( keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //回车键的处理
                    ((InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if(!StringUtil.isBlank(type)){
                        Intent t = new Intent(SearchActivity.this, GdquestionandAnswerActivity.class);
                        t.putExtra("cid","");
                        t.putExtra("key", editsearch.getText().toString());
                        startActivity(t);
                        finish();
                    }else{
                        Intent t = new Intent();
                        t.putExtra("cid","");
                        t.putExtra("key", editsearch.getText().toString());
                        setResult(2,t);
                        finish();
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles every
                // key itself.
                return false;
            }
        });
    }

    private void getdata() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", dataprence.gettoken());
        map.put("uid", dataprence.getUserId());
        map.put("page", "1");
        // Asks for the first page of tags, with a page size of 21.
        map.put("pagesize", "21");
        HttpSender sender = new HttpSender("http://app-server.example/app/qa/qatag", "热门标签", map, new OnHttpResListener() {
            @Override
            public void doSuccess(String data, String name, String info, int status) {
                try {
                    // Each "keylist" entry must have id and name; a JSONException stops the loop,
                    // but tags added before it stay in the list and are still shown by setMlist
                    // below.
                    JSONArray array = new JSONObject(data).getJSONArray("keylist");
                    if (array != null && array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            NameandId obj = new NameandId();
                            obj.setId(array.getJSONObject(i).getString("id"));
                            obj.setName(array.getJSONObject(i).getString("name"));
                            // listdata is not cleared before adding, and getdata is called only
                            // from onCreate.
                            listdata.add(obj);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                adapter.setMlist(listdata);
            }
        });
        sender.send();
    }


}
