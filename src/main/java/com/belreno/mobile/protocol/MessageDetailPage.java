/*
 * Holds a page of MessageDetail items and an optional total. Only total has a presence bit in
 * bitField; the list's presence is simply its size. i() passes only if every item passes its own
 * i(). a(h) calls j() first, then writes each item under tag 1 and the total under tag 2. j() adds
 * up those terms and caches the sum for later calls.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public  final class MessageDetailPage extends
        com.google.a.dc implements
        MessageDetailPageOrBuilder {
    // Use MessageDetailPage.newBuilder() to construct.
    MessageDetailPage(MessageDetailPageBuilder builder) {
        super(builder);
    }
    private MessageDetailPage(boolean noInit) {}

    private static final MessageDetailPage DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new MessageDetailPage(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static MessageDetailPage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public MessageDetailPage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /** 字段是否已设置的标志位 */
    int bitField;

    /**
     * Items in the order they are written; reached only by index through getPages and
     * getPagesCount.
     */
    List<MessageDetail> pages;

    int total;

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.messageDetailPageDescriptor;
    }
    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.messageDetailPageAccessorTable;
    }

    public int getPagesCount() {
        return pages.size();
    }
    /**
     * Index must be from 0 to getPagesCount() - 1. On the default instance's empty list, any index
     * throws IndexOutOfBoundsException.
     */
    public MessageDetail getPages(int index) {
        return pages.get(index);
    }

    /**
     * Bit 0x1 marks total as present; the list needs no bit.
     */
    public boolean hasTotal() {
        return (bitField & 0x00000001) == 0x00000001;
    }
    public int getTotal() {
        return total;
    }

    /**
     * The empty immutable list and a zero total are what an unset page reports.
     */
    private void initFields() {
        pages = Collections.emptyList();
        total = 0;
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Stops at the first item that fails and caches 0. With no items the loop is skipped and
        // the check passes.
        for (int i = 0; i < getPagesCount(); i++) {
            if (!getPages(i).i()) {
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
        // Every item goes out under tag 1 in list order, before the optional total.
        for (int i = 0; i < pages.size(); i++) {
            output.b(1, pages.get(i));
        }
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.a(2, total);
        }
        c_().a(output);
    }

    /**
     * Cached by j(); -1 means not computed yet.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        // Sums one e(1, item) term per item. Two items give two terms plus total's term, if total
        // is present.
        for (int i = 0; i < pages.size(); i++) {
            size += com.google.a.h
                    .e(1, pages.get(i));
        }
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.google.a.h
                    .e(2, total);
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static MessageDetailPageBuilder newBuilder() {
        return MessageDetailPageBuilder.create();
    }

    public MessageDetailPageBuilder
            newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a fresh builder and merges prototype into it. toBuilder uses this to copy the
     * current page.
     */
    public static MessageDetailPageBuilder newBuilderFrom(MessageDetailPage
                                                            prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public MessageDetailPageBuilder
            toBuilder() {
        return newBuilderFrom(this);
    }

    protected MessageDetailPageBuilder
            createBuilder(com.google.a.dg parent) {
        return new MessageDetailPageBuilder(parent);
    }

    @Override
    protected com.google.a.ea b(com.google.a.dg parent) {
        return createBuilder(parent);
    }

    @Override
    public com.google.a.ea n() {
        return newBuilderForType();
    }

    @Override
    public com.google.a.ec o() {
        return toBuilder();
    }

    @Override
    public com.google.a.ec p() {
        return newBuilderForType();
    }

    @Override
    public com.google.a.eb q() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.dz r() {
        return getDefaultInstanceForType();
    }

}
