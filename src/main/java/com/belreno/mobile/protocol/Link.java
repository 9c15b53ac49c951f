/*
 * Carries a required string name, a required LinkType type defaulting to NORMAL, and an optional
 * string alias, with presence bits 0x1, 0x2 and 0x4 in bitField. The string fields hold either a
 * String or a com.google.a.f, swapped by the public getters and the private byte getters, while
 * type is written as the number from LinkType.a(). i() requires name and type but ignores alias;
 * a(output) and j() emit and measure only the fields whose bits are set. parseFrom builds an
 * instance from com.google.a.f data through LinkBuilder.
 */
package com.belreno.mobile.protocol;

public final class Link extends com.google.a.dc implements LinkOrBuilder {
    // Use Link.newBuilder() to construct.
    Link(LinkBuilder builder) {
        super(builder);
    }

    /**
     * Used only by the static block, which must then call initFields() so the fields are not left
     * null.
     */
    private Link(boolean noInit) {
    }

    private static final Link defaultInstance;

    public static Link getDefaultInstance() {
        return defaultInstance;
    }

    public Link getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor11;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable12;
    }

    /**
     * Example: 0x3 means name and type are set and alias is not; 0x5 lacks type, so i() fails even
     * though name and alias are present.
     */
    int bitField;

    // required string name = 1;
    Object name;

    public boolean hasName() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    /**
     * A com.google.a.f value is converted with c(), and the String is stored back only when
     * com.google.a.dt.a(bs) returns true; otherwise later calls convert again.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.a.f bs = (com.google.a.f) ref;
            String s = bs.c();
            if (com.google.a.dt.a(bs)) {
                name = s;
            }
            return s;
        }
    }

    /**
     * Converts a stored String once with com.google.a.f.a and keeps the result in name, which
     * a(output) and j() then reuse.
     */
    private com.google.a.f getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.a.f b = com.google.a.f
                    .a((String) ref);
            name = b;
            return b;
        } else {
            return (com.google.a.f) ref;
        }
    }

    // required LinkType type = 2 [default = NORMAL];
    LinkType type;

    /**
     * Presence is separate from the value: the default instance returns NORMAL from getType()
     * while hasType() is false.
     */
    public boolean hasType() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    public LinkType getType() {
        return type;
    }

    // optional string alias = 3;
    Object alias;

    public boolean hasAlias() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    /**
     * Same conversion and conditional caching as getName, applied to alias.
     */
    public String getAlias() {
        Object ref = alias;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.a.f bs = (com.google.a.f) ref;
            String s = bs.c();
            if (com.google.a.dt.a(bs)) {
                alias = s;
            }
            return s;
        }
    }

    /**
     * Same String to com.google.a.f swap as getNameBytes, applied to alias.
     */
    private com.google.a.f getAliasBytes() {
        Object ref = alias;
        if (ref instanceof String) {
            com.google.a.f b = com.google.a.f
                    .a((String) ref);
            alias = b;
            return b;
        } else {
            return (com.google.a.f) ref;
        }
    }

    /**
     * Sets values only; bitField stays 0, so none of the has-methods report true on the default
     * instance.
     */
    private void initFields() {
        name = "";
        type = LinkType.NORMAL;
        alias = "";
    }

    /**
     * -1 until i() first runs, then 0 or 1.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // Alias is optional, so only bits 0x1 and 0x2 are checked; the first missing one stores 0.
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasType()) {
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
            output.a(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // The enum is written as its number from LinkType.a(), so SSO_LINK goes out as 2.
            output.d(2, type.a());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.a(3, getAliasBytes());
        }
        c_().a(output);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1)
            return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.google.a.h
                    .c(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // Measures the same number that a(output) writes, keeping the size and the output in
            // step.
            size += com.google.a.h.h(2, type.a());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += com.google.a.h
                    .c(3, getAliasBytes());
        }
        // Example: with only name set, the total is h.c(1, nameBytes) plus c_().j(), cached for
        // later calls.
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static LinkBuilder newBuilder() {
        return LinkBuilder.create();
    }

    public LinkBuilder newBuilderInstance() {
        return newBuilder();
    }

    /**
     * Fresh builder merged with the prototype; toBuilderForThis passes this.
     */
    public static LinkBuilder newBuilder(Link prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public LinkBuilder toBuilderForThis() {
        return newBuilder(this);
    }

    protected LinkBuilder newBuilderWith(com.google.a.dg parent) {
        return new LinkBuilder(parent);
    }

    // Library-facing overrides delegating to the typed methods above.
    @Override
    protected com.google.a.ea b(com.google.a.dg parent) {
        return newBuilderWith(parent);
    }

    /**
     * n() and p() give an empty builder, o() a builder seeded from this message.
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
     * q() and r() both return the shared default instance.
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
        // The default is assigned first, then initFields gives it "", NORMAL and "" with no
        // presence bits set.
        defaultInstance = new Link(true);
        defaultInstance.initFields();
    }

    /**
     * Passes data to the new builder's c method, casts the result back to LinkBuilder and finishes
     * with buildParsed(); failures surface as com.google.a.dw.
     */
    public static Link parseFrom(com.google.a.f data)
            throws com.google.a.dw {
        return ((LinkBuilder) newBuilder().c(data)).buildParsed();
    }

}
