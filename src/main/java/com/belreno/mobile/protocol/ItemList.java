/*
 * Holds a list of MessageDetail items with cached validation and size, in the same shape as
 * EntryList but bound to its own descriptor and accessor table entries. The static block builds a
 * default instance whose list is empty; other instances come from ItemListBuilder via newBuilder
 * or toBuilderForThis. a(output) calls j() first so the size is cached, then writes every item
 * under field number 1 and finishes with c_()'s output. Because i() and j() store their first
 * results, the list is expected to stay fixed after construction.
 */
package com.belreno.mobile.protocol;

import java.util.Collections;
import java.util.List;

public final class ItemList extends
        com.google.a.dc implements
        ItemListOrBuilder {
    // Use ItemList.newBuilder() to construct.
    ItemList(ItemListBuilder builder) {
        super(builder);
    }

    /**
     * Only the static block uses this constructor, and it must call initFields() afterwards or
     * items remains null.
     */
    private ItemList(boolean noInit) {
    }

    private static final ItemList defaultInstance;

    public static ItemList getDefaultInstance() {
        return defaultInstance;
    }

    public ItemList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor46;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable47;
    }

    // repeated .MessageDetail items = 1;
    List<MessageDetail> items;

    /**
     * Hands back the stored list directly; on the default instance it is Collections.emptyList(),
     * which cannot be modified.
     */
    public List<MessageDetail> getItemsList() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Uses List.get, so an index below 0 or at least getItemsCount() throws
     * IndexOutOfBoundsException.
     */
    public MessageDetail getItem(int index) {
        return items.get(index);
    }

    private void initFields() {
        items = Collections.emptyList();
    }

    /**
     * -1 means i() has not run yet; 0 records a failing item; 1 records that all items passed.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // An empty list skips the loop and caches 1. Otherwise the first item whose i() is false
        // stops the scan and caches 0.
        for (int i = 0; i < getItemsCount(); i++) {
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
            throws java.io.IOException {
        // Fills the size cache before writing starts.
        j();
        for (int i = 0; i < items.size(); i++) {
            output.b(1, items.get(i));
        }
        c_().a(output);
    }

    /**
     * Stays -1 until j() first runs, after which the stored sum is returned directly.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Example: three items measuring 4, 4 and 9 through h.e(1, item) sum to 17 before c_().j()
        // is added.
        for (int i = 0; i < items.size(); i++) {
            size += com.google.a.h
                    .e(1, items.get(i));
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static ItemListBuilder newBuilder() {
        return ItemListBuilder.create();
    }

    public ItemListBuilder newBuilderInstance() {
        return newBuilder();
    }

    /**
     * A fresh builder with the prototype merged in; toBuilderForThis passes this.
     */
    public static ItemListBuilder newBuilder(ItemList prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ItemListBuilder toBuilderForThis() {
        return newBuilder(this);
    }

    protected ItemListBuilder newBuilderWith(
            com.google.a.dg parent) {
        return new ItemListBuilder(parent);
    }

    // Library-facing overrides delegating to the typed methods above.
    @Override
    protected com.google.a.ea b(com.google.a.dg parent) {
        return newBuilderWith(parent);
    }

    /**
     * n() and p() give an empty builder, and o() gives one preloaded with this message.
     */
    @Override
    public com.google.a.ea n() {
        return newBuilderInstance();
    }

    @Override
    public com.google.a.ec o() {
        return toBuilderForThis();
    }

    @Override
    public com.google.a.ec p() {
        return newBuilderInstance();
    }

    @Override
    public com.google.a.eb q() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.dz r() {
        return getDefaultInstanceForType();
    }

    static {
        // Assigns the default first, then initFields gives it an empty items list.
        defaultInstance = new ItemList(true);
        defaultInstance.initFields();
    }

}
