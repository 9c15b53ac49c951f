package com.lidroid.xutils.http.client;

/** Stand-in for xUtils 2.x (served by no registry): holds the request methods. */
public class HttpRequest {
	public enum HttpMethod {
		/**
		 * Has only GET and POST; xUtils lists more methods.
		 */
		GET, POST
	}
}
