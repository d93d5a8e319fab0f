/*
 * Replacement of the outside HTTP library com.kding.gc.httprequesttest, which can't be had here:
 * only the members that the app calls. post sends the form fields with HttpURLConnection on a
 * background thread and hands the answer's body, or the exception, to the callback.
 */
package com.kding.gc.httprequesttest;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class HttpRequestMy {
	private static HttpRequestMy instance;

	public static synchronized HttpRequestMy getSingleInstance() {
		if (instance == null) {
			instance = new HttpRequestMy();
		}
		return instance;
	}

	public void post(final HttpRequestParames parames, final RequestInte callback, final int requestCode) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body;
				try {
					body = send(parames);
				} catch (Exception e) {
					callback.textfail(requestCode, e);
					return;
				}
				callback.textLoaded(body, requestCode);
			}
		}).start();
	}

	private String send(HttpRequestParames parames) throws Exception {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : parames.getNameValuePairs()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(parames.getUrl()).openConnection();
		try {
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(10000);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = connection.getOutputStream();
			out.write(form.toString().getBytes("UTF-8"));
			out.close();
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
