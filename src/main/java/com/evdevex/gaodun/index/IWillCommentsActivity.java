/*
 * Lets the user rate something with a star bar and a text comment, then posts both. The id being
 * rated comes in the "bundle" extra and the endpoint in "url", so the screen posts to whatever
 * address the caller passes. Submitting checks that a rating and text were given, POSTs uid,
 * token, id, grade and content, and closes the screen on success.
 */
package com.evdevex.gaodun.index;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.HttpSender;
import com.evdevex.gaodun.tools.MyOnHttpResListener;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools.URLl;
import com.evdevex.gaodun.tools._Toast;

import java.util.HashMap;

public class IWillCommentsActivity extends BaseActivity {

    private TextView tvfen;
    private RatingBar radtingbar;
    private EditText input;
    private String classid;
    /**
     * grade stays null until the rating bar reports a change, and that is how Commonts tells that
     * no rating was chosen.
     */
    private String grade;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_iwill_comments);
        initTitleIcon("我要评价",1,0,0);
        classid=getIntent().getStringExtra("bundle");
        url=getIntent().getStringExtra("url");
        init();
    }

    private void init() {

        tvfen= (TextView) findViewById(R.id.tv_ocmment_fen);
        radtingbar= (RatingBar) findViewById(R.id.i_willcomment_ratingbar);
        radtingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                tvfen.setText(String.valueOf(rating)+"分");
                // rating is a float, so grade is text such as "4.0" for four stars, and tvfen
                // shows the same text followed by the unit.
                grade=String.valueOf(rating);
            }
        });
        input= (EditText) findViewById(R.id.edit_input);

        findViewById(R.id.tv_comments_sub).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Commonts();
            }
        });
    }

    private void Commonts() {
        // The checks run in order and stop at the first one that fails, rating before text; a
        // rating moved back to 0 gives "0.0", which is not blank.
        if (StringUtil.isBlank(grade)) {
            _Toast.show("请评分!");
            return;
        }else if (StringUtil.isBlank(input.getText().toString())) {
            _Toast.show("请填写评价内容!");
            return;
        }else {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("uid", dataprence.getUserId());
            map.put("token", dataprence.gettoken());
            map.put("id", classid);
            map.put("grade", grade);
            map.put("content", input.getText().toString());

            HttpSender sender = new HttpSender(url, "我要评价", map, new MyOnHttpResListener() {

                @Override
                public void doSuccess(String data, String name, String info, int status) {
                    // Only success is handled here; other outcomes go to MyOnHttpResListener's own
                    // methods, and the screen stays open.
                    _Toast.show("评论成功!");
                    finish();
                }
            });
            sender.send(URLl.post);
            sender.setContext(this);
        }
    }
}
