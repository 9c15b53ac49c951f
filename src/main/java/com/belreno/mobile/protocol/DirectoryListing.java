/*
 * Message type for a directory listing: one directory string, a files list and a subdirectories
 * list of DirectoryEntry, and a string list of tags, all read through has/get accessors. A shared
 * default instance is created once in the static block and given its defaults by initFields.
 * Builders come from newBuilder, toBuilder and createBuilder. i() checks completeness once and
 * caches the answer. j() sums the encoded size once and caches it, and a() calls j() before
 * writing each present value in number order. The directory value switches between String and byte
 * form as its getters run.
 */
package com.belreno.mobile.protocol;

import java.util.List;

public final class DirectoryListing extends com.google.a.dc implements
        DirectoryListingOrBuilder {
    @Override
    protected com.google.a.ea b(
            com.google.a.dg builderParent) {
        return createBuilder(builderParent);
    }

    @Override
    public com.google.a.ea n() {
        return newBuilderInstance();
    }

    /**
     * Returns a builder already holding this message's values, through toBuilder and mergeFrom.
     */
    @Override
    public com.google.a.ec o() {
        return toBuilder();
    }

    @Override
    public com.google.a.ec p() {
        return newBuilderInstance();
    }

    @Override
    public com.google.a.eb q() {
        return getInstance();
    }

    @Override
    public com.google.a.dz r() {
        return getInstance();
    }

    DirectoryListing(DirectoryListingBuilder builder) {
        super(builder);
    }

    /**
     * Leaves every field unset. Only the static block uses it, and it calls initFields straight
     * after.
     */
    private DirectoryListing(boolean noInit) { }

    /**
     * The one shared instance returned by getDefaultInstance, getInstance, q() and r().
     */
    private static final DirectoryListing defaultInstance;

    public static DirectoryListing getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Returns the shared default, not this object, whatever values this instance holds.
     */
    public DirectoryListing getInstance() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor103;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable104;
    }

    // Presence bits of the single-valued fields
    int bits;

    // Holds either a String or its encoded bytes
    Object directory;

    /**
     * Reads bit 0x1 of bits, so the "" that initFields gives the directory still counts as absent.
     */
    public boolean hasDirectory() {
        return (bits & 0x00000001) == 0x00000001;
    }

    /**
     * A stored String is returned as is. A byte form is decoded by c(), and the String is stored
     * back only when com.google.a.dt.a accepts the bytes, so rejected bytes are decoded again on
     * every call.
     */
    public String getDirectory() {
        Object ref = directory;
        if ((ref instanceof String)) {
            return (String) ref;
        } else {
            com.google.a.f bsref = (com.google.a.f) ref;
            String s = bsref.c();
            if (com.google.a.dt.a(bsref)) {
                directory = s;
            }
            return s;
        }
    }

    /**
     * Works the other way from getDirectory: it swaps a stored String for its byte form and keeps
     * that form, so j() and a() reuse one conversion.
     */
    private com.google.a.f getDirectoryBytes() {
        Object ref = directory;
        if (ref instanceof String) {
            com.google.a.f b = com.google.a.f
                    .a((String) ref);
            directory = b;
            return b;
        } else {
            return (com.google.a.f) ref;
        }
    }

    List<DirectoryEntry> files;

    /**
     * Returns the stored list itself. On the default instance this is Collections.emptyList(), and
     * adding to it throws UnsupportedOperationException.
     */
    public List<DirectoryEntry> getFilesList() {
        return files;
    }

    public int getFilesCount() {
        return files.size();
    }

    /**
     * index must lie in 0..getFilesCount()-1, or List.get throws IndexOutOfBoundsException.
     */
    public DirectoryEntry getFiles(int index) {
        return files.get(index);
    }

    List<DirectoryEntry> subdirectories;

    public List<DirectoryEntry> getSubdirectoriesList() {
        return subdirectories;
    }

    public int getSubdirectoriesCount() {
        return subdirectories.size();
    }

    public DirectoryEntry getSubdirectories(int index) {
        return subdirectories.get(index);
    }

    com.google.a.dy tags;

    public List<String> getTagList() {
        return tags;
    }

    private void initFields() {
        directory = "";
        files = java.util.Collections.emptyList();
        subdirectories = java.util.Collections.emptyList();
        tags = com.google.a.dx.a;
    }

    // -1: not yet checked, 0: incomplete, 1: complete
    private byte initialized = -1;

    /**
     * Tags are never checked. Only the directory bit and each files and subdirectories entry's own
     * i() decide the result.
     */
    @Override
    public final boolean i() {
        byte b = initialized;
        switch (b) {
            case -1:
                break;
            case 1:
                return true;
            default:
                return false;
        }

        // (initialized = 0) != 0 stores 0 and yields false in one step, so later calls return
        // false straight from the switch.
        if (!hasDirectory()) return ((initialized = 0) != 0);
        for (int i = 0; i < getFilesCount(); i++) {
            if (!getFiles(i).i()) return ((initialized = 0) != 0);
        }
        for (int i = 0; i < getSubdirectoriesCount(); i++) {
            if (!getSubdirectories(i).i()) return ((initialized = 0) != 0);
        }
        initialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
            throws java.io.IOException {
        // Fills the serializedSize cache before anything is written.
        j();
        if ((bits & 0x00000001) == 0x00000001) {
            output.a(1, getDirectoryBytes());
        }
        for (int i = 0; i < files.size(); i++) {
            output.b(2, files.get(i));
        }
        for (int i = 0; i < subdirectories.size(); i++) {
            output.b(3, subdirectories.get(i));
        }
        for (int i = 0; i < tags.size(); i++) {
            output.a(4, tags.c(i));
        }
        c_().a(output);
    }

    /**
     * -1 means not yet computed. Nothing in this class resets it, so values must not change after
     * the first j() call.
     */
    private int serializedSize = -1;

    @Override
    public int j() {
        int size = serializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bits & 0x00000001) == 0x00000001) {
            size += com.google.a.h
                    .c(1, getDirectoryBytes());
        }
        for (int i = 0; i < files.size(); i++) {
            size += com.google.a.h
                    .e(2, files.get(i));
        }
        for (int i = 0; i < subdirectories.size(); i++) {
            size += com.google.a.h
                    .e(3, subdirectories.get(i));
        }
        {
            // Each tag's size comes from com.google.a.h.b, and then one is added per tag. For
            // example, three tags add 3 beyond their summed sizes.
            int dataSize = 0;
            for (int i = 0; i < tags.size(); i++) {
                dataSize += com.google.a.h
                        .b(tags.c(i));
            }
            size += dataSize;
            size += 1 * getTagList().size();
        }
        size += c_().j();
        serializedSize = size;
        return size;
    }

    public static DirectoryListingBuilder newBuilder() {
        return DirectoryListingBuilder.create();
    }

    public DirectoryListingBuilder newBuilderInstance() {
        return newBuilder();
    }

    /**
     * Starts from an empty builder and copies prototype's values into it with mergeFrom.
     */
    public static DirectoryListingBuilder newBuilder(DirectoryListing prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public DirectoryListingBuilder toBuilder() {
        return newBuilder(this);
    }

    protected DirectoryListingBuilder createBuilder(
            com.google.a.dg parent) {
        return new DirectoryListingBuilder(parent);
    }

    static {
        // Fills the no-init instance through initFields, so its lists are empty rather than null.
        defaultInstance = new DirectoryListing(true);
        defaultInstance.initFields();
    }
}
