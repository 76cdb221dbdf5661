/*
 * Wraps Universal-Image-Loader behind one lazily created instance, and every public display method
 * ends in display(). That method drops a blank URL or a null view, initialises the global
 * ImageLoader from the view's context if initImageLoader has not run yet, and builds
 * DisplayImageOptions once and reuses them. setCacheOnDisk clears those options so that the next
 * display rebuilds them. setCacheDirName only counts if it is called before initialisation,
 * because the directory is fixed into the configuration.
 */
package com.evdevex.gaodun.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

/**
 * Universal-Image-Loader 的单例封装。网络地址经 HttpSender.serverUrl（app.server）改写；
 * 空地址不加载。
 */
public class ImageLoaderUtil {
	private static ImageLoaderUtil instance;
	private String cacheDirName = "/gaodun";
	private boolean cacheOnDisk = true;
	private DisplayImageOptions options;

	/**
	 * Synchronized, so two threads making the first call still share a single instance.
	 */
	public static synchronized ImageLoaderUtil getInstance() {
		if (instance == null) {
			instance = new ImageLoaderUtil();
		}
		return instance;
	}

	/** 磁盘缓存目录名（相对于 SD 卡或应用缓存目录），须在 initImageLoader 之前调用 */
	public void setCacheDirName(String name) {
		cacheDirName = name;
	}

	public void initImageLoader(Context context) {
		// The application context is preferred so the global loader does not keep an Activity
		// alive.
		Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(app)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCache(new UnlimitedDiskCache(StorageUtils.getOwnCacheDirectory(app, cacheDirName)))
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}

	public void setCacheOnDisk(boolean cacheOnDisk) {
		this.cacheOnDisk = cacheOnDisk;
		// Dropping the options makes the next display() build them again with the new disk flag.
		options = null;
	}

	/** 网络图片 */
	public void setImagebyurl(String url, ImageView imageView) {
		display(HttpSender.serverUrl(url), imageView);
	}

	/** 聊天图片 */
	public void setImagebyurl2(String url, ImageView imageView) {
		setImagebyurl(url, imageView);
	}

	/** 本地（"/..." 或 file://）或网络图片 */
	public void setImage(String path, ImageView imageView) {
		if (path != null && path.startsWith("/")) {
			path = "file://" + path;
		}
		display(HttpSender.serverUrl(path), imageView);
	}

	private void display(String url, ImageView imageView) {
		if (StringUtil.isBlank(url) || imageView == null) {
			return;
		}
		// Lazy initialisation, for callers that never called initImageLoader.
		if (!ImageLoader.getInstance().isInited()) {
			initImageLoader(imageView.getContext());
		}
		if (options == null) {
			options = new DisplayImageOptions.Builder()
					.cacheInMemory(true)
					.cacheOnDisk(cacheOnDisk)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();
		}
		// The URL is trimmed here; the blank check above also trims, so the trimmed URL is never
		// empty.
		ImageLoader.getInstance().displayImage(url.trim(), imageView, options);
	}
}
