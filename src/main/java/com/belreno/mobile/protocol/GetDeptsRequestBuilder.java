/*
 * Builds GetDeptsRequest, which has no fields: buildPartial() wraps this builder in a new message,
 * and mergeFrom() passes the source only to u().
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of GetDeptsRequest (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class GetDeptsRequestBuilder extends com.google.a.dd<GetDeptsRequest, GetDeptsRequestBuilder> {

	GetDeptsRequestBuilder(com.google.a.dg parent) {
	}

	public static GetDeptsRequestBuilder create() {
		return new GetDeptsRequestBuilder(null);
	}

	@Override
	public GetDeptsRequest buildPartial() {
		GetDeptsRequest r = new GetDeptsRequest(this);
		return r;
	}

	public GetDeptsRequestBuilder mergeFrom(GetDeptsRequest o) {
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		return false;
	}
}
