/*
 * Message type with a string name that i() requires, a repeated string field items, and an
 * optional int version. Presence of name and version is tracked in bits; items has no presence
 * bit. Instances come from NameList2Builder, and the default instance built when the class loads
 * sets no presence bits. a(output) calls j() first, then writes name as field 1, each item as
 * field 2 in list order and version as field 3, skipping optional fields that are not set.
 */
package com.belreno.mobile.protocol;

import java.io.IOException;
import java.util.List;

public final class NameList2 extends
        com.google.a.dc implements
        NameListOrBuilder2 {
    
    NameList2(NameList2Builder builder) {
        super(builder);
    }
    /**
     * Used only by the static initializer to build the default instance; initFields then fills its
     * fields.
     */
    private NameList2(boolean noInit) {}
    
    private static final NameList2 defaultInstance;
    public static NameList2 getDefaultInstance() {
        return defaultInstance;
    }
    
    public NameList2 getDefaultInstanceForType() {
        return defaultInstance;
    }
    
    public static final com.google.a.cd
        getDescriptor() {
      return ProtoOuterClass.descriptor111;
    }
    
    @Override
    protected com.google.a.dl
        b_() {
      return ProtoOuterClass.accessorTable112;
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
     * Returned as is by getItemsList and sent as field 2 by position, with no presence bit.
     */
    com.google.a.dy items;
    public List<String> getItemsList() {
        return items;
    }
    
    /**
     * Meaningful only when bit 0x2 is set; getVersion returns the stored value either way, 0 by
     * default.
     */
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
        items = com.google.a.dx.a;
        version = 0;
    }
    
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean i() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) return isInitialized == 1;
        
        // Only name is checked; an empty items list or a missing version still passes.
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
        j();
        if (((bits & 0x00000001) == 0x00000001)) {
            output.a(1, getNameBytes());
        }
        // Each item is written as its own field-2 entry, so an empty list writes nothing.
        for (int i = 0; i < items.size(); i++) {
          output.a(2, items.c(i));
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
        {
          // Sums each item's size from com.google.a.h.b, then adds one tag byte per item; example:
          // three items sized 4, 6 and 5 add 15 plus 3, or 18.
          int dataSize = 0;
          for (int i = 0; i < items.size(); i++) {
            dataSize += com.google.a.h
                .b(items.c(i));
            }
          size += dataSize;
            // one tag byte per item
            size += 1 * getItemsList().size();
      }

        if (((bits & 0x00000002) == 0x00000002)) {
          size += com.google.a.h
            .e(3, version);
        }
        size += c_().j();
        // Cached on the first call, so the loop over items runs only once per instance.
        memoizedSerializedSize = size;
        return size;
    }
    
    static {
        // Runs when the class loads, so getDefaultInstance never returns null.
        defaultInstance = new NameList2(true);
        defaultInstance.initFields();
    }
    
      public static NameList2Builder newBuilder() { return NameList2Builder.create(); }
      public NameList2Builder newBuilderForType() { return newBuilder(); }
      public static NameList2Builder newBuilder(NameList2 prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public NameList2Builder toBuilder() { return newBuilder(this); }
      protected NameList2Builder newBuilderInstance(
          com.google.a.dg parent) {
        NameList2Builder builder = new NameList2Builder(parent);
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
