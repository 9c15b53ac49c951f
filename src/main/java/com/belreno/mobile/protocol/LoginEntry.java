/*
 * Holds a login entry that pairs a ServerType with a nested ServerAddress, each with its own
 * presence bit in bitField. i() requires the type. When an address is present, i() also requires
 * that address's own i() to pass. j() sums the encoded size and caches it. a(h) calls j() first,
 * then writes the type under tag 1 and the address under tag 2. For unset fields the default
 * instance supplies FILE_SERVER and ServerAddress's default instance.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public  final class LoginEntry extends
        com.google.a.dc implements
        LoginEntryOrBuilder {
    // Use LoginEntry.newBuilder() to construct.
    LoginEntry(LoginEntryBuilder builder) {
        super(builder);
    }
    private LoginEntry(boolean noInit) {}

    private static final LoginEntry DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new LoginEntry(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static LoginEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public LoginEntry getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /** 字段是否已设置的标志位 */
    int bitField;

    ServerType type;

    /**
     * A nested message. On the default instance it is ServerAddress's default instance, and
     * getAddress returns it even when hasAddress() is false.
     */
    ServerAddress address;

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.loginEntryDescriptor;
    }
    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.loginEntryAccessorTable;
    }

    /**
     * Bit 0x1 marks type as present and bit 0x2 marks address.
     */
    public boolean hasType() {
        return (bitField & 0x00000001) == 0x00000001;
    }
    public ServerType getType() {
        return type;
    }

    public boolean hasAddress() {
        return (bitField & 0x00000002) == 0x00000002;
    }
    public ServerAddress getAddress() {
        return address;
    }

    /**
     * Fills in non-null defaults so the getters never return null on the default instance.
     * bitField stays 0, so both has methods there return false.
     */
    private void initFields() {
        type = ServerType.FILE_SERVER;
        address = ServerAddress.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // The type is required. The address is optional, but a present address must pass its own
        // i(). An address missing host or port therefore fails the whole entry.
        if (!hasType()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (hasAddress()) {
            if (!getAddress().i()) {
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
        if (((bitField & 0x00000001) == 0x00000001)) {
            // Writes the type's numeric value from a(); FILE_SERVER writes 0.
            output.d(1, type.a());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.b(2, address);
        }
        c_().a(output);
    }

    /**
     * Set by j() on its first call and returned directly afterwards; -1 means not computed yet.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.google.a.h
                    .h(1, type.a());
        }
        // Only a present address adds its size. Its size is counted through h.e, and a(h) writes
        // it through output.b.
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.google.a.h
                    .e(2, address);
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static LoginEntryBuilder newBuilder() {
        return LoginEntryBuilder.create();
    }

    public LoginEntryBuilder
            newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a fresh builder and merges prototype into it. toBuilder relies on this to copy the
     * current entry.
     */
    public static LoginEntryBuilder newBuilderFrom(LoginEntry
                                                            prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public LoginEntryBuilder
            toBuilder() {
        return newBuilderFrom(this);
    }

    protected LoginEntryBuilder
            createBuilder(com.google.a.dg parent) {
        return new LoginEntryBuilder(parent);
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
