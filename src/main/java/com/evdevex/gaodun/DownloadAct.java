/*
 * Builds the list once in onCreate from the plain files in the gaodundownload folder under
 * FileUtil.getSdPath(), keeping names and full paths in two parallel lists. A tapped row opens its
 * path with an ACTION_VIEW intent whose MIME type comes from the file extension.
 */
package com.evdevex.gaodun;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evdevex.gaodun.adapter.DownAdter;
import com.evdevex.gaodun.base.BaseActivity;
import com.evdevex.gaodun.tools.FileUtil;
import com.evdevex.gaodun.tools._Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的下载：列出 MyClassItemAdapter 下载到 gaodundownload 目录的文件（新的在前），点击用系统应用打开
 */
public class DownloadAct extends BaseActivity {
	private List<String> names = new ArrayList<String>();
	/**
	 * Parallel to names: index i of each comes from the same File, and the adapter and click
	 * handler both rely on that.
	 */
	private List<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		initTitleIcon("我的下载", 1, 0, 0);
		// listFiles returns null when the folder does not exist or cannot be read, which leaves
		// both lists empty and leads to the toast.
		File[] files = new File(FileUtil.getSdPath() + "/gaodundownload").listFiles();
		if (files != null) {
			// File sorts by path name, and the loop walks backwards, so for a.pdf and b.pdf the
			// list shows b.pdf first; subfolders are skipped.
			Arrays.sort(files);
			for (int i = files.length - 1; i >= 0; i--) {
				if (files[i].isFile()) {
					names.add(files[i].getName());
					paths.add(files[i].getPath());
				}
			}
		}
		if (names.isEmpty()) {
			_Toast.show("还没有下载的文件");
		}
		ListView list = (ListView) findViewById(R.id.list_download);
		list.setAdapter(new DownAdter(this, names, paths));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				open(new File(paths.get(position)));
			}
		});
	}

	private void open(File file) {
		// The extension is taken from the file URI and looked up in lower case, so REPORT.PDF and
		// report.pdf get the same type.
		String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
		// With no matching app, startActivity throws and the user gets a toast instead of a crash.
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			_Toast.show("没有可以打开该文件的应用");
		}
	}
}
