/*
 * Message type with one string field, name, which i() requires to be present. Instances come from
 * AliasBuilder, and a shared default instance is built when the class loads. The name is held
 * either as a String or as a com.google.a.f and is converted on demand, with the result stored
 * back in the field. a(output) first calls j(), which computes and memoizes the encoded size, then
 * writes field 1 only when its presence bit is set.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;

public final class Alias extends
        com.google.a.dc implements
        AliasOrBuilder {
    
    Alias(AliasBuilder builder) {
        super(builder);
    }
    /**
     * Used only by the static initializer to build the default instance without a builder;
     * initFields then fills its fields.
     */
    private Alias(boolean noInit) {}
    
    private static final Alias defaultInstance;
    public static Alias getDefaultInstance() {
        return defaultInstance;
    }
    
    public Alias getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    public static final com.google.a.cd
        getDescriptor() {
      return ProtoOuterClass.descriptor138;
    }
    
    @Override
    protected com.google.a.dl
        b_() {
      return ProtoOuterClass.accessorTable139;
    }
    
    // presence flags: 0x1 name
    int bits;
    /**
     * Holds either a String or a com.google.a.f: getNameBytes always stores back the bytes form it
     * returns, while getName stores the String only when com.google.a.dt.a accepts the bytes, so
     * every reader must handle both forms.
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
     * Sets name to the empty string but leaves bits at zero, so the default instance reports
     * hasName() false and fails i().
     */
    private void initFields() {
        name = "";
    }
    
    /**
     * Three-state cache: -1 means not yet computed, 0 false, 1 true; i() fills it on its first
     * call and returns it on every later call.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        if (!hasName()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public void a(com.google.a.h output)
                        throws IOException {
        // The returned size is discarded; the call fills memoizedSerializedSize before any bytes
        // are written.
        j();
        if (((bits & 0x00000001) == 0x00000001)) {
            output.a(1, getNameBytes());
        }
        c_().a(output);
    }
    
    /**
     * -1 means not yet computed; j() stores its first result here and returns it on every later
     * call.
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
        size += c_().j();
        memoizedSerializedSize = size;
        return size;
    }
    
    static {
        // Runs when the class loads, so getDefaultInstance never returns null.
        defaultInstance = new Alias(true);
        defaultInstance.initFields();
    }
    
      public static AliasBuilder newBuilder() { return AliasBuilder.create(); }
      public AliasBuilder newBuilderForType() { return newBuilder(); }
      /**
       * Starts from a fresh builder and copies the prototype's fields into it through mergeFrom.
       */
      public static AliasBuilder newBuilder(Alias prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public AliasBuilder toBuilder() { return newBuilder(this); }
      protected AliasBuilder newBuilderInstance(
          com.google.a.dg parent) {
        AliasBuilder builder = new AliasBuilder(parent);
        return builder;
      }

       /**
        * These overrides route the superclass's factory methods n, o, p, q, r and b to the typed
        * builder and default-instance methods above; only o returns a builder filled from this
        * instance.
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
