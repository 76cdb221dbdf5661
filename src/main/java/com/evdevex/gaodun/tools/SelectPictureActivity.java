/*
 * Shows every image path found in MediaStore in a grid, newest first, and lets the user pick up to
 * maxNum of them. The selected list is shared by the adapter, which shows a mark on chosen cells,
 * and by the item click handler, which toggles a path and enforces the cap. After each change the
 * grid is redrawn and the button label becomes "完成(n/max)". Confirming returns the list with
 * RESULT_OK; any other click just finishes.
 */
package com.evdevex.gaodun.tools;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.adapter.Adapter;
import com.evdevex.gaodun.adapter.ViewHolder;
import com.evdevex.gaodun.base.BaseActivity;

import java.util.ArrayList;

/**
 * 选择图片：网格显示手机中的图片（MediaStore），最多选 "intent_max_num" 张，
 * 选中的路径以 "intent_selected_picture" 返回
 */
public class SelectPictureActivity extends BaseActivity implements View.OnClickListener {

	private int maxNum;
	private ArrayList<String> selected = new ArrayList<String>();
	private Button btnok;
	private Adapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_picture);
		// When the caller gives no limit, only one picture can be chosen.
		maxNum = getIntent().getIntExtra("intent_max_num", 1);
		btnok = (Button) findViewById(R.id.btn_ok);
		btnok.setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);
		GridView grid = (GridView) findViewById(R.id.gridview);
		adapter = new Adapter<String>(self, loadImages(), R.layout.grid_item_picture) {
			@Override
			public void getview(ViewHolder vh, int position, String item) {
				ImageLoaderUtil.getInstance().setImage(item, (ImageView) vh.getView(R.id.id_item_image));
				// INVISIBLE rather than GONE keeps the cell layout the same whether or not the
				// mark shows.
				vh.getView(R.id.id_item_select).setVisibility(selected.contains(item) ? View.VISIBLE : View.INVISIBLE);
			}
		};
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = adapter.getList().get(position);
				// Tapping a chosen path always deselects it, even at the cap. A new path at the
				// cap is refused: with maxNum 3 and 3 chosen, a fourth tap only shows the toast
				// and changes nothing.
				if (selected.contains(path)) {
					selected.remove(path);
				} else if (selected.size() >= maxNum) {
					_Toast.show("最多选择" + maxNum + "张图片");
					return;
				} else {
					selected.add(path);
				}
				adapter.notifyDataSetChanged();
				btnok.setText("完成(" + selected.size() + "/" + maxNum + ")");
			}
		});
		btnok.setText("完成(0/" + maxNum + ")");
	}

	/** 手机中的图片路径，最新的在前 */
	private ArrayList<String> loadImages() {
		ArrayList<String> list = new ArrayList<String>();
		// Only the DATA column, the file path, is read, and rows are sorted by DATE_ADDED
		// descending.
		Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
		// The query may return null; the grid is then empty.
		if (c != null) {
			while (c.moveToNext())
				list.add(c.getString(0));
			c.close();
		}
		return list;
	}

	@Override
	public void onClick(View v) {
		// Any click other than OK, which here is the back button, finishes without setting a
		// result, so the caller gets RESULT_CANCELED.
		if (v.getId() == R.id.btn_ok) {
			// Confirming with nothing chosen keeps the screen open.
			if (selected.isEmpty()) {
				_Toast.show("请选择图片");
				return;
			}
			Intent data = new Intent();
			data.putStringArrayListExtra("intent_selected_picture", selected);
			setResult(RESULT_OK, data);
		}
		finish();
	}
}
