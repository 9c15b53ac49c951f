/*
 * Holds a configuration record with up to five fields: name, policy, weight, duration and
 * description. Each field has one bit in bitField that records whether it is present. Instances
 * come from a ConfigItemBuilder or from the shared default instance. The two text fields hold
 * either a String or an f value and switch between the two on demand. i() requires name and
 * policy. j() computes the encoded size and caches it. a(h) calls j() first, writes each present
 * field under tags 1 to 5, and then passes output to c_().
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public  final class ConfigItem extends
        com.google.a.dc implements
        ConfigItemOrBuilder {
    // Use ConfigItem.newBuilder() to construct.
    ConfigItem(ConfigItemBuilder builder) {
        super(builder);
    }
    /**
     * Used only to build the default instance, and it leaves fields unset. The static block must
     * call initFields() right after, or the getters on the default instance would return null.
     */
    private ConfigItem(boolean noInit) {}

    private static final ConfigItem DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ConfigItem(true);
        DEFAULT_INSTANCE.initFields();
    }

    public static ConfigItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ConfigItem getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /** 字段是否已设置的标志位 */
    int bitField;

    /**
     * Holds either a String or an f value. getName and getNameBytes each replace the stored form
     * with the one they return, so repeated calls do not convert again.
     */
    Object name;

    AccessPolicy policy;

    int weight;

    int duration;

    Object description;

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.configItemDescriptor;
    }
    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.configItemAccessorTable;
    }

    /**
     * Bit 0x1 marks name as present; policy, weight, duration and description use 0x2, 0x4, 0x8
     * and 0x10. A getter returns its field's value whether or not the bit is set.
     */
    public boolean hasName() {
        return (bitField & 0x00000001) == 0x00000001;
    }
    /**
     * A stored String is returned as is. An f value is decoded with c(), and the decoded String
     * replaces it only when dt.a(bytes) returns true. Otherwise every call decodes again.
     */
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.a.f bytes = (com.google.a.f) ref;
        String s = bytes.c();
        if (com.google.a.dt.a(bytes)) {
            name = s;
        }
        return s;
    }
    /**
     * Turns a stored String into an f value and stores that instead, so a later a(h) or j() reuses
     * it. A following getName call may then switch the field back under its own condition.
     */
    private com.google.a.f getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.a.f b =
                    com.google.a.f.a((String) ref);
            name = b;
            return b;
        } else {
            return (com.google.a.f) ref;
        }
    }

    public boolean hasPolicy() {
        return (bitField & 0x00000002) == 0x00000002;
    }
    /**
     * Without the 0x2 bit this still returns a value. On the default instance that value is DENY,
     * from initFields.
     */
    public AccessPolicy getPolicy() {
        return policy;
    }

    public boolean hasWeight() {
        return (bitField & 0x00000004) == 0x00000004;
    }
    public int getWeight() {
        return weight;
    }

    public boolean hasDuration() {
        return (bitField & 0x00000008) == 0x00000008;
    }
    public int getDuration() {
        return duration;
    }

    public boolean hasDescription() {
        return (bitField & 0x00000010) == 0x00000010;
    }
    public String getDescription() {
        Object ref = description;
        if (ref instanceof String) {
            return (String) ref;
        }
        com.google.a.f bytes = (com.google.a.f) ref;
        String s = bytes.c();
        if (com.google.a.dt.a(bytes)) {
            description = s;
        }
        return s;
    }
    private com.google.a.f getDescriptionBytes() {
        Object ref = description;
        if (ref instanceof String) {
            com.google.a.f b =
                    com.google.a.f.a((String) ref);
            description = b;
            return b;
        } else {
            return (com.google.a.f) ref;
        }
    }

    /**
     * Gives every field a non-null default: empty text, DENY and zero. bitField stays 0, so every
     * has method on the default instance returns false.
     */
    private void initFields() {
        name = "";
        policy = AccessPolicy.DENY;
        weight = 0;
        duration = 0;
        description = "";
    }
    /**
     * -1 means not computed yet, 1 means i() passed and 0 means it failed. The first call that
     * reaches a result stores it, so later calls return it at once.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // Only name and policy are required. A record missing weight, duration or description
        // still passes, while one missing name fails before policy is checked.
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasPolicy()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
                        throws IOException {
        // Runs j() first so the size is cached before any field is written.
        j();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.a(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            // Writes the policy's numeric value from a(), not its position: ALLOW writes 2 and
            // DENY writes 1.
            output.d(2, policy.a());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.a(3, weight);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.a(4, duration);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.a(5, getDescriptionBytes());
        }
        c_().a(output);
    }

    /**
     * Set by j() on its first call; -1 means not computed yet. Later calls return the cached total
     * without touching the fields again.
     */
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            // Each present field adds its own tagged size. A record with only name and policy sums
            // two terms plus c_().j().
            size += com.google.a.h
                    .c(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.google.a.h
                    .h(2, policy.a());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += com.google.a.h
                    .e(3, weight);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += com.google.a.h
                    .e(4, duration);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += com.google.a.h
                    .c(5, getDescriptionBytes());
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }

    public static ConfigItemBuilder newBuilder() {
        return ConfigItemBuilder.create();
    }

    public ConfigItemBuilder
            newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from ConfigItemBuilder.create() and merges prototype into it. toBuilder passes this
     * to get an editable copy of the current record.
     */
    public static ConfigItemBuilder newBuilderFrom(ConfigItem
                                                            prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public ConfigItemBuilder
            toBuilder() {
        return newBuilderFrom(this);
    }

    protected ConfigItemBuilder
            createBuilder(com.google.a.dg parent) {
        return new ConfigItemBuilder(parent);
    }

    /**
     * These overrides expose the typed builder and default-instance methods under the method names
     * that dc and its interfaces declare.
     */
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
