package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.BitmapGlobalConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for xUtils 2.x (served by no registry): loads an image from a file path or an http
 * url on worker threads, keeps it in a memory cache and (for urls) a disk folder, decodes it with
 * BitmapFactory within the max size, and shows it in an ImageView or hands it to a callback.
 */
public class BitmapUtils {
	private final Context context;
	private final Handler main = new Handler(Looper.getMainLooper());
	private BitmapGlobalConfig global;
	private ExecutorService pool;
	private LruCache<String, Bitmap> memory;
	private int loadingImage, failedImage;
	private final BitmapDisplayConfig defaults = new BitmapDisplayConfig();
	private boolean diskCacheEnabled = true;

	public BitmapUtils(Context context) {
		this.context = context;
		configGlobalConfig(new BitmapGlobalConfig(context, context.getCacheDir().getPath()));
	}

	public void configGlobalConfig(BitmapGlobalConfig config) {
		global = config;
		pool = Executors.newFixedThreadPool(config.threadPoolSize);
		memory = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() * config.memCachePercent)) {
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getRowBytes() * value.getHeight();
			}
		};
		diskCacheEnabled = config.diskCacheEnabled;
	}

	public void configDefaultLoadingImage(int resId) {
		loadingImage = resId;
	}

	public void configDefaultLoadFailedImage(int resId) {
		failedImage = resId;
	}

	public void configDefaultBitmapMaxSize(int width, int height) {
		defaults.setBitmapMaxSize(new BitmapSize(width, height));
	}

	public void configDiskCacheEnabled(boolean enabled) {
		diskCacheEnabled = enabled;
	}

	public <T extends View> void display(T container, String uri) {
		display(container, uri, defaults, null);
	}

	public <T extends View> void display(T container, String uri, BitmapDisplayConfig config) {
		display(container, uri, config, null);
	}

	public <T extends View> void display(T container, String uri, BitmapLoadCallBack<T> callBack) {
		display(container, uri, defaults, callBack);
	}

	public <T extends View> void display(final T container, final String uri, final BitmapDisplayConfig config, final BitmapLoadCallBack<T> callBack) {
		Bitmap cached = uri == null || !global.memoryCacheEnabled ? null : memory.get(uri);
		if (cached != null) {
			show(container, uri, cached, config, callBack, BitmapLoadFrom.MEMORY_CACHE);
			return;
		}
		if (loadingImage != 0 && container instanceof ImageView) {
			((ImageView) container).setImageResource(loadingImage);
		}
		container.setTag(uri);
		pool.execute(() -> {
			BitmapLoadFrom[] from = { BitmapLoadFrom.URI };
			Bitmap b = uri == null ? null : load(uri, config, from);
			main.post(() -> {
				if (uri != null && !uri.equals(container.getTag())) {
					return; // the view was handed another image meanwhile
				}
				if (b != null) {
					if (global.memoryCacheEnabled) {
						memory.put(uri, b);
					}
					show(container, uri, b, config, callBack, from[0]);
				} else if (callBack != null) {
					callBack.onLoadFailed(container, uri, failedImage == 0 ? null : context.getResources().getDrawable(failedImage));
				} else if (failedImage != 0 && container instanceof ImageView) {
					((ImageView) container).setImageResource(failedImage);
				}
			});
		});
	}

	private <T extends View> void show(T container, String uri, Bitmap b, BitmapDisplayConfig config, BitmapLoadCallBack<T> callBack, BitmapLoadFrom from) {
		if (callBack != null) {
			callBack.onLoadCompleted(container, uri, b, config, from);
		} else if (container instanceof ImageView) {
			((ImageView) container).setImageBitmap(b);
		}
	}

	private Bitmap load(String uri, BitmapDisplayConfig config, BitmapLoadFrom[] from) {
		String path = uri;
		if (uri.startsWith("http://") || uri.startsWith("https://")) {
			// Names the file by the hex of uri.hashCode(), where xUtils names cached files by MD5.
			File file = new File(diskCacheEnabled ? global.diskCachePath : context.getCacheDir().getPath(), Integer.toHexString(uri.hashCode()));
			if (diskCacheEnabled && file.exists()) {
				from[0] = BitmapLoadFrom.DISK_CACHE;
			} else {
				file.getParentFile().mkdirs();
				try (FileOutputStream out = new FileOutputStream(file)) {
					out.write(HttpUtils.readAll(new URL(uri).openStream()));
				} catch (IOException e) {
					file.delete();
					return null;
				}
			}
			path = file.getPath();
		}
		BitmapFactory.Options o = new BitmapFactory.Options();
		BitmapSize max = config.showOriginal ? null : config.maxSize;
		if (max != null) {
			o.inJustDecodeBounds = true;
			o.inSampleSize = 1;
			BitmapFactory.decodeFile(path, o);
			while (o.outWidth / (o.inSampleSize * 2) >= max.width && o.outHeight / (o.inSampleSize * 2) >= max.height) {
				o.inSampleSize *= 2;
			}
			o.inJustDecodeBounds = false;
		}
		return BitmapFactory.decodeFile(path, o);
	}
}
