/*
 * Reports one user's online state as a name and an OnlineStatus, and i() returns true only when
 * both are present. i() and j() compute their results on the first call and keep them in
 * memoizedIsInitialized and memoizedSerializedSize. Both therefore rely on bits and status staying
 * as buildPartial left them. The name field switches between its String and com.google.a.f forms
 * as getName and getNameBytes cache conversions. The default instance is built in the static block
 * with an empty name, OFFLINE status and no bits.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class UserStatus extends
        com.google.a.dc implements
        UserStatusOrBuilder {
    
    UserStatus(UserStatusBuilder builder) {
        super(builder);
    }
    /**
     * Used only by the static block; the boolean is ignored, and initFields must follow to give
     * the fields values.
     */
    private UserStatus(boolean noInit) {}
    
    private static final UserStatus defaultInstance;
    public static UserStatus getDefaultInstance() {
        return defaultInstance;
    }
    
    public UserStatus getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    public static final com.google.a.cd
        getDescriptor() {
      return ProtoOuterClass.descriptor109;
    }
    
    @Override
    protected com.google.a.dl
        b_() {
      return ProtoOuterClass.accessorTable110;
    }
    
    // presence flags: 0x1 name, 0x2 status
    int bits;
    /**
     * Holds either a String or a com.google.a.f; it has no initializer, so it is null on
     * builder-made instances until buildPartial assigns it.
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
          // The String form is cached back into name only when dt.a(bs) returns true; otherwise
          // the next call converts again.
          if (com.google.a.dt.a(bs)) {
            name = s;
          }
          return s;
        }
    }
    /**
     * The reverse conversion is always stored back, so a() and j() reuse the same com.google.a.f
     * after the first call.
     */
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
    
    OnlineStatus status;
    public boolean hasStatus() {
        return ((bits & 0x00000002) == 0x00000002);
      }
    public OnlineStatus getStatus() {
        return status;
    }
    
    private void initFields() {
        name = "";
        status = OnlineStatus.OFFLINE;
    }
    
    /**
     * -1 means not yet computed, 0 means false, and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        // The default instance has bits 0, so it fails here and caches 0.
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStatus()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void a(com.google.a.h output)
                        throws IOException {
        // The returned size is discarded; the call only fills memoizedSerializedSize before
        // writing.
        j();
        if (((bits & 0x00000001) == 0x00000001)) {
            output.a(1, getNameBytes());
        }
        if (((bits & 0x00000002) == 0x00000002)) {
            // The enum goes out as status.a() under field 2, the same value j() sizes below.
            output.d(2, status.a());
        }
        c_().a(output);
    }
    
    /**
     * -1 until j() first runs; after that, the cached total is returned on every call without
     * looking at the fields again.
     */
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
        if (((bits & 0x00000002) == 0x00000002)) {
          size += com.google.a.h
            .h(2, status.a());
        }
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }
    
    static {
        // initFields gives name and status their defaults but sets no bits, so hasName and
        // hasStatus are false on the default instance.
        defaultInstance = new UserStatus(true);
        defaultInstance.initFields();
    }
    
      public static UserStatusBuilder newBuilder() { return UserStatusBuilder.create(); }
      public UserStatusBuilder newBuilderForType() { return newBuilder(); }
      /**
       * Copies into a fresh builder only the fields whose bits are set in prototype.
       */
      public static UserStatusBuilder newBuilder(UserStatus prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public UserStatusBuilder toBuilder() { return newBuilder(this); }
      protected UserStatusBuilder newBuilderInstance(
          com.google.a.dg parent) {
        UserStatusBuilder builder = new UserStatusBuilder(parent);
        return builder;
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

       /**
        * The UserStatusBuilder constructor has an empty body, so parent is not kept.
        */
       @Override
       protected com.google.a.ea b(com.google.a.dg parent) {
           return newBuilderInstance(parent);
       }
}
