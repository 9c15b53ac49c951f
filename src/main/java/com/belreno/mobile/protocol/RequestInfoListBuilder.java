/*
 * Gathers RequestInfo elements for a RequestInfoList. Each tag 10 (field 1, length-delimited) in
 * a() appends one element, and mergeFrom appends all of another list's items. There is no presence
 * mask; an empty list is the unset state.
 */
package com.belreno.mobile.protocol;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

/**
 * Builder of RequestInfoList (absent from the first commit): holds the fields until build(), reads them in a().
 */
public final class RequestInfoListBuilder extends com.google.a.dd<RequestInfoList, RequestInfoListBuilder> {
	private java.util.List<RequestInfo> items = new java.util.ArrayList<RequestInfo>();

	RequestInfoListBuilder(com.google.a.dg parent) {
	}

	public static RequestInfoListBuilder builder() {
		return new RequestInfoListBuilder(null);
	}

	@Override
	public RequestInfoList buildPartial() {
		RequestInfoList r = new RequestInfoList(this);
		// A fresh unmodifiable copy, so later additions to this builder do not reach a list that
		// was already built.
		r.items = java.util.Collections.unmodifiableList(new java.util.ArrayList<RequestInfo>(items));
		return r;
	}

	public RequestInfoListBuilder mergeFrom(RequestInfoList o) {
		// Appends rather than replaces, so merging the same list twice duplicates its elements.
		items.addAll(o.items);
		u(o);
		return this;
	}

	@Override
	protected boolean a(CodedInputStream in, int tag) throws IOException {
		switch (tag) {
		case 10:
			// Every occurrence of tag 10 adds one element, made through m with a fresh
			// RequestInfoBuilder.
			items.add(m(in, new RequestInfoBuilder(null)));
			return true;
		default:
			return false;
		}
	}
}
