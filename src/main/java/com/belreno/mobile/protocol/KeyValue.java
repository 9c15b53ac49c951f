/*
 * Carries two required string fields, name and value, whose presence is tracked in bitField (0x1
 * for name, 0x2 for value). Each string field is held as an Object that switches between a String
 * and a com.google.a.f: getName and getValue cache the String form, while the private byte getters
 * cache the com.google.a.f form that a(output) and j() write and measure. i() succeeds only when
 * both bits are set, and the default instance built in the static block has neither bit set.
 * Results of i() and j() are cached after the first call.
 */
package com.belreno.mobile.protocol;

public final class KeyValue extends com.google.a.dc implements SettingsOrBuilder2 {
    // Use KeyValue.newBuilder() to construct.
    KeyValue(KeyValueBuilder builder) {
        super(builder);
    }

    /**
     * Used only by the static block, which follows it with initFields() so name and value are not
     * null.
     */
    private KeyValue(boolean noInit) {
    }

    private static final KeyValue defaultInstance;

    public static KeyValue getDefaultInstance() {
        return defaultInstance;
    }

    public KeyValue getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor142;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable143;
    }

    /**
     * Presence flags, separate from the stored values: the default instance holds name "" yet
     * hasName() returns false because its bitField is 0.
     */
    int bitField;

    // required string name = 1;
    Object name;

    public boolean hasName() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    /**
     * When the field holds a com.google.a.f it is converted with c(); the String replaces the
     * stored object only when com.google.a.dt.a(bs) returns true, otherwise each call converts
     * again.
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
     * The reverse of getName: a stored String is converted once with com.google.a.f.a and
     * overwrites name, so later writes and size checks reuse that result.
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

    // required string value = 2;
    Object value;

    public boolean hasValue() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    /**
     * Same conversion and conditional caching as getName, applied to value.
     */
    public String getValue() {
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.a.f bs = (com.google.a.f) ref;
            String s = bs.c();
            if (com.google.a.dt.a(bs)) {
                value = s;
            }
            return s;
        }
    }

    /**
     * Same one-time String to com.google.a.f conversion as getNameBytes, applied to value.
     */
    private com.google.a.f getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            com.google.a.f b = com.google.a.f
                    .a((String) ref);
            value = b;
            return b;
        } else {
            return (com.google.a.f) ref;
        }
    }

    private void initFields() {
        name = "";
        value = "";
    }

    /**
     * -1 until i() first runs; then 0 if a required field is missing, 1 if both are present.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1)
            return isInitialized == 1;

        // Example: bitField 0x1 (name only) passes this check, fails the value check and caches 0;
        // bitField 0x3 passes both and caches 1.
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasValue()) {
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
        // Only fields whose bit is set are written, so a message lacking value still writes its
        // name even though i() returns false.
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.a(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.a(2, getValueBytes());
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
        // Uses the same bit tests as a(output), so the cached size counts exactly the fields that
        // get written.
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.google.a.h
                    .c(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.google.a.h
                    .c(2, getValueBytes());
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static KeyValueBuilder newBuilder() {
        return KeyValueBuilder.create();
    }

    public KeyValueBuilder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Fresh builder with the prototype merged in; toBuilder passes this.
     */
    public static KeyValueBuilder newBuilder(KeyValue prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public KeyValueBuilder toBuilder() {
        return newBuilder(this);
    }

    protected KeyValueBuilder newBuilderWith(com.google.a.dg parent) {
        return new KeyValueBuilder(parent);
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
        // initFields runs on the newly assigned default, setting both strings to "" while leaving
        // bitField at 0.
        defaultInstance = new KeyValue(true);
        defaultInstance.initFields();
    }

}
