/*
 * Holds a list of MessageDetail items and caches its validation result and encoded size. A static
 * default instance with an empty list is built once in the static block; other instances come from
 * EntryListBuilder, through newBuilder or toBuilderForThis. Writing through a(output) first calls
 * j() so the total size is cached, then emits each item under field number 1, followed by c_()'s
 * own output. Both i() and j() keep their first answer in a private field, so they assume the
 * items list does not change once the message exists.
 */
package com.belreno.mobile.protocol;

import java.util.Collections;
import java.util.List;

public final class EntryList extends
        com.google.a.dc implements
        EntryListOrBuilder {
    // Use EntryList.newBuilder() to construct.
    EntryList(EntryListBuilder builder) {
        super(builder);
    }

    /**
     * Skips the builder path; within this class only the static block calls it, and that block
     * must follow with initFields() or items stays null.
     */
    private EntryList(boolean noInit) {
    }

    private static final EntryList defaultInstance;

    public static EntryList getDefaultInstance() {
        return defaultInstance;
    }

    public EntryList getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor19;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable20;
    }

    // repeated .MessageDetail items = 1;
    List<MessageDetail> items;

    /**
     * Returns the stored list itself; for the default instance this is Collections.emptyList(),
     * which rejects modification.
     */
    public List<MessageDetail> getItemsList() {
        return items;
    }

    public int getItemsCount() {
        return items.size();
    }

    /**
     * Delegates to List.get, so an index outside 0..getItemsCount()-1 throws
     * IndexOutOfBoundsException.
     */
    public MessageDetail getItem(int index) {
        return items.get(index);
    }

    private void initFields() {
        items = Collections.emptyList();
    }

    /**
     * Three-state cache for i(): -1 means not yet computed, 0 means some item failed, 1 means
     * every item passed.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // Each item must pass its own i(); an empty list passes at once, so the default instance
        // yields true. The first failing item ends the scan and stores 0.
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
        // Called for its side effect of filling memoizedSerializedSize before anything is written.
        j();
        for (int i = 0; i < items.size(); i++) {
            output.b(1, items.get(i));
        }
        c_().a(output);
    }

    /**
     * -1 marks the size as not yet computed; any other value is returned unchanged on later calls.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        // Example: two items whose h.e(1, item) values are 5 and 7, with c_().j() at 0, give 12,
        // which is then cached.
        for (int i = 0; i < items.size(); i++) {
            size += com.google.a.h
                    .e(1, items.get(i));
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static EntryListBuilder newBuilder() {
        return EntryListBuilder.create();
    }

    public EntryListBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static EntryListBuilder newBuilder(EntryList prototype) {
        // Starts from an empty builder and merges the prototype into it; toBuilderForThis uses
        // this to seed a builder with this message's contents.
        return newBuilder().mergeFrom(prototype);
    }

    public EntryListBuilder toBuilderForThis() {
        return newBuilder(this);
    }

    protected EntryListBuilder newBuilderWith(
            com.google.a.dg parent) {
        return new EntryListBuilder(parent);
    }

    // Library-facing overrides delegating to the typed methods above.
    @Override
    protected com.google.a.ea b(com.google.a.dg parent) {
        return newBuilderWith(parent);
    }

    /**
     * n() and p() both return a fresh builder from newBuilderInstance, while o() returns one
     * seeded from this message.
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

    /**
     * q() and r() both return the shared default instance, not this object.
     */
    @Override
    public com.google.a.eb q() {
        return getDefaultInstanceForType();
    }

    @Override
    public com.google.a.dz r() {
        return getDefaultInstanceForType();
    }

    static {
        // The instance is assigned first, then initFields sets its items to the empty list.
        defaultInstance = new EntryList(true);
        defaultInstance.initFields();
    }
}
