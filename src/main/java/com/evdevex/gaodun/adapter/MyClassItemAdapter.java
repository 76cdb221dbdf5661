/*
 * Lists the user's course orders. getview fills the course details, colours the status and picks a
 * badge from top. It also wires two actions: a hotel row that opens the comment page for ended
 * courses or WineShopActivity otherwise, and a download row that passes the url to download.
 * download builds the remote address from the url, saves the file under the SD card's
 * gaodundownload folder and reports progress through toasts.
 */
package com.evdevex.gaodun.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evdevex.gaodun.R;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.entity.Courseentity;
import com.evdevex.gaodun.index.IWillCommentsActivity;
import com.evdevex.gaodun.index.WineShopActivity;
import com.evdevex.gaodun.tools.DateUtil;
import com.evdevex.gaodun.tools.FileUtil;
import com.evdevex.gaodun.tools.ImageLoaderUtil;
import com.evdevex.gaodun.tools.StringUtil;
import com.evdevex.gaodun.tools._Toast;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.List;

public class MyClassItemAdapter extends Adapter<Courseentity> {
	private TextView tvorder, tvdate, tvtitle, tvtime, tvstatus, tvupload;
	private ImageView imagehead, imagestatus;
	private LinearLayout ll_upload,ll_wine_order;
	private TextView tv_wine_order;

	public MyClassItemAdapter(BaseActivity activity, List<Courseentity> list) {
		super(activity, list, R.layout.layout_my_class_item);
	}

	@Override
	public void getview(ViewHolder vh, int position, final Courseentity t) {
		tv_wine_order = vh.getView(R.id.tv_class_hometon);
		tvorder = vh.getView(R.id.tv_class_orderid);
		tvtime = vh.getView(R.id.tv_class_time);
		tvtitle = vh.getView(R.id.tv_class_title);
		tvdate = vh.getView(R.id.tv_class_date);
		tvstatus = vh.getView(R.id.tv_class_status);
		imagehead = vh.getView(R.id.image_class_head);
		imagestatus = vh.getView(R.id.image_class_type);
		tvupload = vh.getView(R.id.tv_class_upload);
		ll_upload = vh.getView(R.id.linear_class_upload);
		ImageLoaderUtil.getInstance()
				.setImagebyurl(t.getPhoto(), imagehead);
		tvtime.setText(DateUtil.dateToString(t.getCreatetime()));
		tvorder.setText(t.getOrderId());
		tvtitle.setText(t.getCoursesname());
		tvdate.setText("时间"
				+ DateUtil.dateToString(t.getStart_date())
				+ "~"
				+ DateUtil.dateToString(t.getEnd_date()));
		tvstatus.setText(t.getStatus());
		// The label is reset to "酒店" on every bind, so a recycled row does not keep "已完成" from a
		// finished course.
		tv_wine_order.setText("酒店");
		// Status colours are red for "未开始", green for "进行中", and blue with the 已完成 label for any
		// other value. The status must be non-null.
		if (t.getStatus().equals("未开始")) {
			tvstatus.setTextColor(mactivity.getResources().getColor(
					R.color.font_color_red));
		} else if (t.getStatus().equals("进行中")) {
			tvstatus.setTextColor(mactivity.getResources().getColor(
					R.color.font_color_green));
		} else {
			tvstatus.setTextColor(mactivity.getResources().getColor(
					R.color.font_color_blue));
			tv_wine_order.setText("已完成");
		}
		// top "1" and "2" select their own icons, and every other value falls back to icon_fh, so
		// every bind sets an image.
		if (t.getTop().equals("1")) {
			imagestatus.setImageResource(R.drawable.icon_gkk);
		} else if (t.getTop().equals("2")) {
			imagestatus.setImageResource(R.drawable.icon_nx);
		} else {
			imagestatus.setImageResource(R.drawable.icon_fh);
		}
		ll_upload = vh.getView(R.id.linear_class_upload);
		ll_wine_order= vh.getView(R.id.ll_wine_order);
		ll_wine_order.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The status is checked at click time on the captured entity t, not at bind time.
				if (t.getStatus().contains("结束")) {
					//已结束时跳转到评价
					Intent tent =  new Intent(mactivity,IWillCommentsActivity.class);
					tent.putExtra("bundle", t.getTimetableid());
					tent.putExtra("url",
							"http://jw.example/app/courseCenter/comment");
					mactivity.startActivity(tent);
				}else {
					//未结束时跳转到WineShopActivity
					Intent tent = new Intent(mactivity,WineShopActivity.class);
					// The hotel page gets the timetable id as "id" and the entity id as "entid".
					tent.putExtra("id", t.getTimetableid());
					tent.putExtra("entid",t.getId());
					mactivity.startActivity(tent);
				}
			}
		});
		// Only an empty url hides the download row; null keeps the row shown and download reports it.
		if ("".equals(t.getUrl())) {
			ll_upload.setVisibility(View.GONE);
		} else {
			ll_upload.setVisibility(View.VISIBLE);
		}
		// Each bind replaces the previous listener, so a recycled row downloads the url of the row
		// that is bound to it now.
		ll_upload.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				download(t.getUrl());
			}
		});

	}

	/**
	 * 下载附件
	 * 
	 * @param urll
	 */
	private void download(String urll) {
		// Blank input stops here with a toast, before any name is derived or any request is made.
		if (StringUtil.isBlank(urll)) {
			_Toast.show("下载路径为空,没有资料!");
			return;
		}
		// The File serves only to take the last path segment as the file name.
		File f = new File("http://jw.example/" + urll);
		String fileName = f.getName();
		// The extension is everything after the last dot: "docs/a.pdf" gives "pdf". A name with no
		// dot gives index -1 + 1 = 0, so the whole name becomes the extension.
		String fileNameExtension = fileName.substring(fileName
				.lastIndexOf(".") + 1);
		HttpUtils http = new HttpUtils(5000);
		// The saved name is the current millisecond time plus the extension, so repeated downloads
		// of the same url land in separate files.
		http.download("http://jw.example/" + urll, FileUtil.getSdPath()
				+ "/" + "gaodundownload" + "/"
				+ System.currentTimeMillis() + "." + fileNameExtension, true,
				true, new RequestCallBack<File>() {
					@Override
					public void onStart() {
						_Toast.show("正在连接...");
					}

					@Override
					public void onLoading(long total, long current,
							boolean isUploading) {
						// Each progress callback shows the bytes as current/total, for example
						// 2048/10240.
						_Toast.show(current + "/" + total);
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						_Toast.show(msg);
					}

					@Override
					public void onSuccess(ResponseInfo<File> responseInfo) {
						_Toast.show("下载成功:" + responseInfo.result.getPath());
					}
				});
	}
}
