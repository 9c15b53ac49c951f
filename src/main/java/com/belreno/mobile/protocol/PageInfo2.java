/*
 * Carries three int fields, page, size and total, where only page is required; presence lives in
 * bitField bits 0x1, 0x2 and 0x4. i() checks just the page bit, while a(output) and j() handle
 * each field only when its bit is set, writing with output.c and measuring with com.google.a.h.g
 * under field numbers 1, 2 and 3. The static default instance has all three values at 0 and no
 * bits set, so its i() returns false. Results of i() and j() are cached after the first call.
 */
package com.belreno.mobile.protocol;

public final class PageInfo2 extends
        com.google.a.dc implements
        PageInfoOrBuilder2 {
    // Use PageInfo2.newBuilder() to construct.
    PageInfo2(PageInfo2Builder builder) {
        super(builder);
    }

    /**
     * Only the static block calls this, then runs initFields().
     */
    private PageInfo2(boolean noInit) {
    }

    private static final PageInfo2 defaultInstance;

    public static PageInfo2 getDefaultInstance() {
        return defaultInstance;
    }

    public PageInfo2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor52;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable53;
    }

    /**
     * Example: 0x5 means page and total are set but size is not; getSize() still returns 0, but
     * hasSize() is false and size is neither written nor counted.
     */
    int bitField;

    int page;

    public boolean hasPage() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    public int getPage() {
        return page;
    }

    int size;

    public boolean hasSize() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public int getSize() {
        return size;
    }

    int total;

    public boolean hasTotal() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public int getTotal() {
        return total;
    }

    /**
     * Sets values only; the bits stay clear, so hasPage() is false on the default instance.
     */
    private void initFields() {
        page = 0;
        size = 0;
        total = 0;
    }

    /**
     * -1 until i() first runs, then 0 when page is missing or 1 when it is present.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // size and total are optional, so a missing page is the only case that stores 0.
        if (!hasPage()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
            throws java.io.IOException {
        j();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.c(1, page);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // In this method no local is named size, so this reads the field.
            output.c(2, size);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.c(3, total);
        }
        c_().a(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int j() {
        // This local named size shadows the field for the rest of the method.
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.google.a.h
                    .g(1, page);
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // this.size is required: a plain size would read the running total and measure the
            // wrong number.
            size += com.google.a.h
                    .g(2, this.size);
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += com.google.a.h
                    .g(3, total);
        }
        // Example: with only page set and h.g(1, page) at 2, plus 0 from c_().j(), the cached size
        // is 2.
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static PageInfo2Builder newBuilder() {
        return PageInfo2Builder.create();
    }

    /**
     * Returns a fresh empty builder; n() and p() go through it.
     */
    public PageInfo2Builder createBuilder() {
        return newBuilder();
    }

    /**
     * Empty builder with the prototype merged in; toBuilderForThis passes this.
     */
    public static PageInfo2Builder newBuilder(PageInfo2 prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public PageInfo2Builder toBuilderForThis() {
        return newBuilder(this);
    }

    protected PageInfo2Builder newBuilderWith(com.google.a.dg parent) {
        return new PageInfo2Builder(parent);
    }

    // Library-facing overrides delegating to the typed methods above.
    @Override
    protected com.google.a.ea b(com.google.a.dg parent) {
        return newBuilderWith(parent);
    }

    @Override
    public com.google.a.ea n() {
        return createBuilder();
    }

    /**
     * o() returns a builder seeded from this message, while q() and r() return the shared default
     * instance.
     */
    @Override
    public com.google.a.ec o() {
        return toBuilderForThis();
    }

    @Override
    public com.google.a.ec p() {
        return createBuilder();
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
        // The default is assigned first, then initFields zeroes its three values.
        defaultInstance = new PageInfo2(true);
        defaultInstance.initFields();
    }

}
