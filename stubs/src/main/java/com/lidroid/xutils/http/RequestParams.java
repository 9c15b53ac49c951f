package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

/** Stand-in for xUtils 2.x (served by no registry): the body a request sends. */
public class RequestParams {
	private HttpEntity bodyEntity;

	public HttpEntity getEntity() {
		return bodyEntity;
	}

	public void setBodyEntity(HttpEntity entity) {
		bodyEntity = entity;
	}
}
