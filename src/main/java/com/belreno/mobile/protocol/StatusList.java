/*
 * Message type with a required string name, a repeated list of nested UserStatus messages, and an
 * optional int version. i() succeeds only if name is present and every UserStatus in users also
 * passes its own i(). Instances come from StatusListBuilder; the default instance has an empty
 * name, an empty immutable users list and version 0, with no presence bits set. a(output) calls
 * j() first, then writes name, each user as field 2 in order, and version when it is set.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class StatusList extends
        com.google.a.dc implements
        StatusListOrBuilder {
    
    StatusList(StatusListBuilder builder) {
        super(builder);
    }
    private StatusList(boolean noInit) {}
    
    private static final StatusList defaultInstance;
    public static StatusList getDefaultInstance() {
        return defaultInstance;
    }
    
    public StatusList getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    public static final com.google.a.cd
        getDescriptor() {
      return ProtoOuterClass.descriptor113;
    }
    
    @Override
    protected com.google.a.dl
        b_() {
      return ProtoOuterClass.accessorTable114;
    }
    
    // presence flags: 0x1 name, 0x2 version
    int bits;
    /**
     * Holds either a String or a com.google.a.f; getNameBytes always stores back the bytes form,
     * while getName stores the String only when com.google.a.dt.a accepts the bytes.
     */
    Object name;
    public boolean hasName() {
        return ((bits & 0x00000001) == 0x00000001);
      }
    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          com.google.a.f bs =
                  (com.google.a.f) ref;
          String s = bs.c();
          if (com.google.a.dt.a(bs)) {
            name = s;
          }
          return s;
        }
    }
    private com.google.a.f
    getNameBytes() {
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
    
    /**
     * Returned as is by getUsersList; getUsers(index) throws IndexOutOfBoundsException for an
     * index outside 0 to getUsersCount()-1.
     */
    List<UserStatus> users;
    public List<UserStatus> getUsersList() {
        return users;
    }
    public int getUsersCount() {
        return users.size();
    }
    public UserStatus getUsers(int index) {
        return users.get(index);
    }
    
    int version;
    public boolean hasVersion() {
        return ((bits & 0x00000002) == 0x00000002);
      }
    public int getVersion() {
        return version;
    }
    
    /**
     * Leaves bits at zero, so the default instance reports neither name nor version as present and
     * fails i().
     */
    private void initFields() {
        name = "";
        users = Collections.emptyList();
        version = 0;
    }
    
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Checks each nested user in order; the first one that fails caches 0, so a single bad
        // entry fails the whole list, while an empty list passes.
        for (int i = 0; i < getUsersCount(); i++) {
            if (!getUsers(i).i()) {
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
        if (((bits & 0x00000001) == 0x00000001)) {
            output.a(1, getNameBytes());
        }
        for (int i = 0; i < users.size(); i++) {
            // Nested users go through output.b, unlike the output.a calls used for name and
            // version.
            output.b(2, users.get(i));
        }
        if (((bits & 0x00000002) == 0x00000002)) {
            output.a(3, version);
        }
        c_().a(output);
    }
    
    private int memoizedSerializedSize = -1;
    @Override
    public int j() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
    
        size = 0;
        if (((bits & 0x00000001) == 0x00000001)) {
          size += com.google.a.h
            .c(1, getNameBytes());
        }
        // Adds one field-2 entry per user, matching the loop in a(output), so the memoized size
        // agrees with what is written.
        for (int i = 0; i < users.size(); i++) {
            size += com.google.a.h
              .e(2, users.get(i));
        }
        if (((bits & 0x00000002) == 0x00000002)) {
          size += com.google.a.h
            .e(3, version);
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }
    
    static {
        // Runs when the class loads, so getDefaultInstance never returns null.
        defaultInstance = new StatusList(true);
        defaultInstance.initFields();
    }
    
      public static StatusListBuilder newBuilder() { return StatusListBuilder.create(); }
      public StatusListBuilder newBuilderForType() { return newBuilder(); }
      public static StatusListBuilder newBuilder(StatusList prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public StatusListBuilder toBuilder() { return newBuilder(this); }
      protected StatusListBuilder newBuilderInstance(
          com.google.a.dg parent) {
        StatusListBuilder builder = new StatusListBuilder(parent);
        return builder;
      }

       /**
        * These overrides route the superclass's factory methods to the typed builder and
        * default-instance methods above; only o returns a builder filled from this instance.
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

       @Override
       public com.google.a.eb q() {
           return getDefaultInstanceForType();
       }

       @Override
       public com.google.a.dz r() {
           return getDefaultInstanceForType();
       }

       @Override
       protected com.google.a.ea b(com.google.a.dg parent) {
           return newBuilderInstance(parent);
       }
}
