package com.ixrira.policeschool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image into an ImageView off the UI thread. The result is handed back on the main
 * thread, so a listener set right after download() is called.
 */
class ImageDownloader {

	public interface NetworkListener {
		void onComplete();

		void onTimeOut();
	}

	private NetworkListener listener;
	private Handler handler = new Handler(Looper.getMainLooper());

	public void setNetworkListener(NetworkListener listener) {
		this.listener = listener;
	}

	public void download(final String url, final ImageView imageView) {
		Thread thread = new Thread() {
			public void run() {
				Bitmap bitmap = null;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					InputStream is = conn.getInputStream();
					bitmap = BitmapFactory.decodeStream(is);
					is.close();
				} catch (Exception e) {
				}
				final Bitmap result = bitmap;
				handler.post(new Runnable() {
					public void run() {
						if (result != null) imageView.setImageBitmap(result);
						if (listener == null) return;
						if (result != null) listener.onComplete();
						else listener.onTimeOut();
					}
				});
			}
		};
		thread.setDaemon(true);
		thread.start();
	}
}
