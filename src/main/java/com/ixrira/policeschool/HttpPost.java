/*
 * Sends a form-encoded POST and returns the reply text. Entry 0 of the queue gives the URL, and
 * the later entries are URL-encoded as var=value pairs joined by '&'. The body is written before
 * the status is read.
 */
package com.ixrira.policeschool;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Posts name/value pairs as a form. Entry 0 holds the URL in its value; the rest are the fields.
 */
class HttpPost {

	private ArrayList<HttpQue> queue;

	public HttpPost(ArrayList<HttpQue> queue) {
		this.queue = queue;
	}

	/**
	 * Returns the answer's text, or "ERROR" on any failure.
	 */
	public String HttpPostData() {
		try {
			StringBuilder body = new StringBuilder();
			// Starts at 1 because entry 0 is the URL, so a queue holding only that entry sends an
			// empty body.
			for (int i = 1; i < queue.size(); i++) {
				if (i > 1) body.append('&');
				body.append(URLEncoder.encode(queue.get(i).var, "UTF-8")).append('=').append(URLEncoder.encode(queue.get(i).value, "UTF-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(queue.get(0).value).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream os = conn.getOutputStream();
			os.write(body.toString().getBytes("UTF-8"));
			os.close();
			// Any status other than 200 yields ERROR without the body being read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return "ERROR";
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Copies 4096-byte blocks until read returns -1 at the end of the stream, then decodes
			// the whole reply once as UTF-8.
			for (int n; (n = is.read(buf)) > 0; ) out.write(buf, 0, n);
			is.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			// An empty queue fails at get(0) and also ends up here.
			return "ERROR";
		}
	}
}
