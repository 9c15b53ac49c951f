/*
 * Collects text fields and file parts in one builder, then sends them all in a single POST when
 * execute is called.
 */
package com.belreno.utils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.IOException;

/** A multipart/form-data POST of text fields and files to one address. */
public class MultipartPost {
	private final String url;
	private final MultipartEntityBuilder form = MultipartEntityBuilder.create();

	public MultipartPost(String url) {
		this.url = url;
	}

	public void addParam(String name, String value) {
		// Text fields go as text/plain in UTF-8, so non-ASCII values keep their characters.
		form.addTextBody(name, value, ContentType.create("text/plain", "UTF-8"));
	}

	public void addFile(String name, String path) {
		form.addBinaryBody(name, new File(path));
	}

	public HttpResponse execute() throws IOException {
		HttpPost post = new HttpPost(url);
		post.setEntity(form.build());
		// A new client is made per call; the caller reads and closes the response.
		return new DefaultHttpClient().execute(post);
	}
}
