/*
 * Message type describing a page: four int values (page, pageSize, count and limit), each with a
 * presence bit, plus a list of Integer ids and a list of com.google.a.f values named files. i()
 * needs all four int bits and caches its answer. j() sums and caches the encoded size. a() calls
 * j() and then writes the ints under numbers 1 to 4 and the list elements under 5 and 6. A shared
 * default instance with zeros and empty lists is filled in the static block, and builders come
 * from newBuilder and toBuilder.
 */
package com.belreno.mobile.protocol;

import java.util.List;

public final class PageInfo extends com.google.a.dc implements
        PageInfoOrBuilder {
    @Override
    protected com.google.a.ea b(
            com.google.a.dg builderParent) {
        return createBuilder(builderParent);
    }

    @Override
    public com.google.a.ea n() {
        return newBuilderInstance();
    }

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

    PageInfo(PageInfoBuilder builder) {
        super(builder);
    }

    private PageInfo(boolean noInit) { }

    private static final PageInfo defaultInstance;

    public static PageInfo getDefaultInstance() {
        return defaultInstance;
    }

    public PageInfo getInstance() {
        return defaultInstance;
    }

    public static final com.google.a.cd getDescriptor() {
        return ProtoOuterClass.descriptor89;
    }

    @Override
    protected com.google.a.dl b_() {
        return ProtoOuterClass.accessorTable90;
    }

    // Presence bits of the single-valued fields
    int bits;

    /**
     * Uses bit 0x1 of bits. pageSize, count and limit use 0x2, 0x4 and 0x8.
     */
    int page;

    public boolean hasPage() {
        return (bits & 0x00000001) == 0x00000001;
    }

    /**
     * Returns 0 on the default instance while hasPage is false, so 0 alone does not show that the
     * page was set.
     */
    public int getPage() {
        return page;
    }

    int pageSize;

    public boolean hasPageSize() {
        return (bits & 0x00000002) == 0x00000002;
    }

    public int getPageSize() {
        return pageSize;
    }

    int count;

    public boolean hasCount() {
        return (bits & 0x00000004) == 0x00000004;
    }

    public int getCount() {
        return count;
    }

    int limit;

    public boolean hasLimit() {
        return (bits & 0x00000008) == 0x00000008;
    }

    public int getLimit() {
        return limit;
    }

    List<Integer> ids;

    /**
     * Returns the stored list. On the default instance this is Collections.emptyList(), which
     * rejects changes.
     */
    public List<Integer> getIdList() {
        return ids;
    }

    List<com.google.a.f> files;

    public List<com.google.a.f> getFileList() {
        return files;
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < getFileList().size().
     */
    public com.google.a.f getFile(int index) {
        return files.get(index);
    }

    private void initFields() {
        page = 0;
        pageSize = 0;
        count = 0;
        limit = 0;
        ids = java.util.Collections.emptyList();
        files = java.util.Collections.emptyList();
    }

    // -1: not yet checked, 0: required fields missing, 1: complete
    private byte initialized = -1;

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

        // The ids and files lists play no part here. A PageInfo with all four ints set counts as
        // complete even when both lists are empty.
        if (!hasPage()) return ((initialized = 0) != 0);
        if (!hasPageSize()) return ((initialized = 0) != 0);
        if (!hasCount()) return ((initialized = 0) != 0);
        if (!hasLimit()) return ((initialized = 0) != 0);
        initialized = 1;
        return true;
    }

    @Override
    public void a(com.google.a.h output)
            throws java.io.IOException {
        // Runs j() first so the size cache is filled before anything is written.
        j();
        if ((bits & 0x00000001) == 0x00000001) {
            output.c(1, page);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            output.c(2, pageSize);
        }
        if ((bits & 0x00000004) == 0x00000004) {
            output.c(3, count);
        }
        if ((bits & 0x00000008) == 0x00000008) {
            output.c(4, limit);
        }
        // Each id is written separately under 5, one call per element, in list order.
        for (int i = 0; i < ids.size(); i++) {
            output.a(5, ids.get(i));
        }
        for (int i = 0; i < files.size(); i++) {
            output.a(6, files.get(i));
        }
        c_().a(output);
    }

    private int serializedSize = -1;

    @Override
    public int j() {
        int size = serializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if ((bits & 0x00000001) == 0x00000001) {
            size += com.google.a.h.g(1, page);
        }
        if ((bits & 0x00000002) == 0x00000002) {
            size += com.google.a.h.g(2, pageSize);
        }
        if ((bits & 0x00000004) == 0x00000004) {
            size += com.google.a.h.g(3, count);
        }
        if ((bits & 0x00000008) == 0x00000008) {
            size += com.google.a.h.g(4, limit);
        }
        {
            // Sums each id's size from com.google.a.h.g and then adds one per element. For
            // example, ids [7, 9] add their two sizes plus 2.
            int dataSize = 0;
            for (int i = 0; i < ids.size(); i++) {
                dataSize += com.google.a.h
                        .g(ids.get(i));
            }
            size += dataSize;
            size += 1 * getIdList().size();
        }
        {
            // Uses the same scheme for files: per-element sizes from com.google.a.h.b, plus one
            // for each element.
            int dataSize = 0;
            for (int i = 0; i < files.size(); i++) {
                dataSize += com.google.a.h
                        .b(files.get(i));
            }
            size += dataSize;
            size += 1 * getFileList().size();
        }
        size += c_().j();
        // Later calls return this cached total. Nothing in this class clears it.
        serializedSize = size;
        return size;
    }

    public static PageInfoBuilder newBuilder() {
        return PageInfoBuilder.create();
    }

    public PageInfoBuilder newBuilderInstance() {
        return newBuilder();
    }

    public static PageInfoBuilder newBuilder(PageInfo prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public PageInfoBuilder toBuilder() {
        return newBuilder(this);
    }

    protected PageInfoBuilder createBuilder(
            com.google.a.dg parent) {
        return new PageInfoBuilder(parent);
    }

    static {
        // initFields sets the four ints to 0 and both lists to empty lists.
        defaultInstance = new PageInfo(true);
        defaultInstance.initFields();
    }
}
