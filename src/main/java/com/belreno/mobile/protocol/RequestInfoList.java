/*
 * Holds a list of RequestInfo items. i() passes only when every item passes its own i(), so each
 * item needs status, and an empty list passes. a() calls j() and then passes each item with 1
 * through output.b. j() sums h.e(1, item) over the items plus c_().j() and caches the result. The
 * default instance holds Collections.emptyList(), and builders come from RequestInfoListBuilder
 * through newBuilder, getBuilder or newBuilderFrom.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class RequestInfoList extends com.google.a.dc
        implements RequestInfoListOrBuilder {
    // Use RequestInfoList.newBuilder() to construct.
    RequestInfoList(RequestInfoListBuilder builder) {
        super(builder);
    }

    private RequestInfoList(boolean noInit) {
    }

    private static final RequestInfoList defaultInstance;

    public static RequestInfoList getDefaultInstance() {
        return defaultInstance;
    }

    public RequestInfoList defaultInstance() {
        return defaultInstance;
    }

    public static final
    com.google.a.cd
    getDescriptor() {
        return ProtoOuterClass.requestInfoListDescriptor;
    }

    @Override
    protected com.google.a.dl
    b_() {
        return ProtoOuterClass.requestInfoListFieldAccessorTable;
    }

    /**
     * getItemList returns this reference itself; getItemCount and getItem read it directly.
     */
    List<RequestInfo> items;

    public List<RequestInfo> getItemList() {
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * The index must lie in 0 to getItemCount() - 1; List.get throws otherwise.
     */
    public RequestInfo getItem(int index) {
        return items.get(index);
    }

    private void initFields() {
        items = Collections.emptyList();
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // Stops at the first failing item; for items [ok, no status, ok], the third is never
        // checked and 0 is cached.
        for (int i = 0; i < getItemCount(); i++) {
            if (!getItem(i).i()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
            throws IOException {
        j();
        for (int i = 0; i < items.size(); i++) {
            // Items are passed in list order, each with 1.
            output.b(1, items.get(i));
        }
        c_().a(output);
    }

    private int memoizedSize = -1;

    @Override
    public int j() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // There is no separate per-element term here, unlike IdList: the total is only the sum of
        // h.e(1, item) plus c_().j().
        for (int i = 0; i < items.size(); i++) {
            size += com.google.a.h
                    .e(1, items.get(i));
        }
        size += c_().j();
        // Cached without reset, so the list and its items must not change afterward.
        memoizedSize = size;
        return size;
    }

    public static RequestInfoListBuilder newBuilder() {
        return RequestInfoListBuilder.builder();
    }

    /**
     * Named getBuilder, unlike builder() in the other messages; n() and p() both route through it.
     */
    public RequestInfoListBuilder getBuilder() {
        return newBuilder();
    }

    public static RequestInfoListBuilder newBuilderFrom(RequestInfoList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public RequestInfoListBuilder copyToBuilder() {
        return newBuilderFrom(this);
    }

    protected RequestInfoListBuilder createBuilder(
            com.google.a.dg parent) {
        return new RequestInfoListBuilder(parent);
    }

    @Override
    protected com.google.a.ea b(
            com.google.a.dg parent) {
        return createBuilder(parent);
    }

    @Override
    public com.google.a.ea n() {
        return getBuilder();
    }

    @Override
    public com.google.a.ec o() {
        return copyToBuilder();
    }

    @Override
    public com.google.a.ec p() {
        return getBuilder();
    }

    @Override
    public com.google.a.eb q() {
        return defaultInstance();
    }

    @Override
    public com.google.a.dz r() {
        return defaultInstance();
    }

    static {
        // initFields sets the empty list so that getItemCount on the default instance returns 0.
        defaultInstance = new RequestInfoList(true);
        defaultInstance.initFields();
    }
}
