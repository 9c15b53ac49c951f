/*
 * Message describing a client: an int type plus five text fields, each with a bit in bitField that
 * records whether it was set. The text fields hold either a String or an f, and paired getters
 * convert between the two lazily, storing the converted form back. i() checks the first four
 * fields, j() sums and caches the encoded size, and a() calls j() and then writes each set field
 * under its tag. A shared default instance with every bit clear backs getDefaultInstance, q() and
 * r().
 */
package com.belreno.mobile.protocol;

import com.google.a.cd;
import com.google.a.dc;
import com.google.a.dg;
import com.google.a.dl;
import com.google.a.dt;
import com.google.a.dz;
import com.google.a.ea;
import com.google.a.eb;
import com.google.a.ec;
import com.google.a.f;
import com.google.a.h;

import java.io.IOException;

public final class ClientInfo extends dc
      implements ClientInfoOrBuilder {

    /**
     * Does not run initFields, so the fields keep Java defaults (0 and null) until code in this
     * package assigns them.
     */
    ClientInfo(ClientInfoBuilder builder) {
      super(builder);
    }

    /**
     * Presence bits: 0x1 clientType, 0x2 clientVersion, 0x4 deviceId, 0x8 deviceModel, 0x10
     * osVersion, 0x20 channel. A cleared bit makes a() and j() skip the field and its has method
     * return false.
     */
    int bitField;
    int clientType;
    Object clientVersion;
    Object deviceId;
    Object deviceModel;
    Object osVersion;
    Object channel;

    @Override
    protected ea b(dg dg) {
      return newBuilder(dg);
    }

    // Builder bridges required by the message interfaces.
    @Override
    public ea n() {
      return newBuilderForType();
    }

    @Override
    public ec o() {
      return toBuilder();
    }

    @Override
    public ec p() {
      return newBuilderForType();
    }

    // Default instance bridges required by the message interfaces.
    @Override
    public eb q() {
      return defaultInstance();
    }

    @Override
    public dz r() {
      return defaultInstance();
    }

    /**
     * Called only to build DEFAULT_INSTANCE; it skips super(builder) and leaves bitField at 0, so
     * every has method on the default instance returns false.
     */
    private ClientInfo(boolean noInit) {}

    private static final ClientInfo DEFAULT_INSTANCE;

    static {
      // initFields runs after construction so the default instance's getters return 0 and empty
      // strings rather than null.
      DEFAULT_INSTANCE = new ClientInfo(true);
      DEFAULT_INSTANCE.initFields();
    }

    public static ClientInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public ClientInfo defaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static final cd getDescriptor() {
      return ProtoOuterClass.clientInfoDescriptor;
    }

    // Field accessor table used for reflection.
    @Override
    protected dl b_() {
      return ProtoOuterClass.clientInfoFieldAccessorTable;
    }

    public boolean hasClientType() {
      return ((bitField & 0x1) == 0x1);
    }
    public int getClientType() {
      return clientType;
    }

    public boolean hasClientVersion() {
      return ((bitField & 0x2) == 0x2);
    }
    public String getClientVersion() {
      Object ref = clientVersion;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        f bs = 
            (f) ref;
        String s = bs.c();
        // The decoded String replaces the stored f only when dt.a accepts bs; otherwise the f is
        // kept and decoded again on every call.
        if (dt.a(bs)) {
          clientVersion = s;
        }
        return s;
      }
    }
    /**
     * Works the opposite way to getClientVersion: a String is turned into an f by f.a and stored.
     * Example: after initFields the field is "", j() converts it and stores the f, and a() then
     * receives that same stored object.
     */
    private f getClientVersionBytes() {
      Object ref = clientVersion;
      if (ref instanceof String) {
        f b = 
            f.a((String) ref);
        clientVersion = b;
        return b;
      } else {
        return (f) ref;
      }
    }

    public boolean hasDeviceId() {
      return ((bitField & 0x4) == 0x4);
    }
    public String getDeviceId() {
      Object ref = deviceId;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        f bs = 
            (f) ref;
        String s = bs.c();
        if (dt.a(bs)) {
          deviceId = s;
        }
        return s;
      }
    }
    private f getDeviceIdBytes() {
      Object ref = deviceId;
      if (ref instanceof String) {
        f b = 
            f.a((String) ref);
        deviceId = b;
        return b;
      } else {
        return (f) ref;
      }
    }

    public boolean hasDeviceModel() {
      return ((bitField & 0x8) == 0x8);
    }
    public String getDeviceModel() {
      Object ref = deviceModel;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        f bs = 
            (f) ref;
        String s = bs.c();
        if (dt.a(bs)) {
          deviceModel = s;
        }
        return s;
      }
    }
    private f getDeviceModelBytes() {
      Object ref = deviceModel;
      if (ref instanceof String) {
        f b = 
            f.a((String) ref);
        deviceModel = b;
        return b;
      } else {
        return (f) ref;
      }
    }

    public boolean hasOsVersion() {
      return ((bitField & 0x10) == 0x10);
    }
    public String getOsVersion() {
      Object ref = osVersion;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        f bs = 
            (f) ref;
        String s = bs.c();
        if (dt.a(bs)) {
          osVersion = s;
        }
        return s;
      }
    }
    private f getOsVersionBytes() {
      Object ref = osVersion;
      if (ref instanceof String) {
        f b = 
            f.a((String) ref);
        osVersion = b;
        return b;
      } else {
        return (f) ref;
      }
    }

    public boolean hasChannel() {
      return ((bitField & 0x20) == 0x20);
    }
    public String getChannel() {
      Object ref = channel;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        f bs = 
            (f) ref;
        String s = bs.c();
        if (dt.a(bs)) {
          channel = s;
        }
        return s;
      }
    }
    private f getChannelBytes() {
      Object ref = channel;
      if (ref instanceof String) {
        f b = 
            f.a((String) ref);
        channel = b;
        return b;
      } else {
        return (f) ref;
      }
    }

    /**
     * Sets only the values and leaves the bits alone, so getters report these defaults while every
     * has method stays false.
     */
    private void initFields() {
      this.clientType = 0;
      this.clientVersion = "";
      this.deviceId = "";
      this.deviceModel = "";
      this.osVersion = "";
      this.channel = "";
    }
    /**
     * -1 means not yet checked, 0 means a required field is missing, and 1 means complete; once it
     * is 0 or 1, nothing in this class resets it.
     */
    private byte memoizedIsInitialized = -1;
    // Checks that all required fields are set.
    @Override
    public final boolean i() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Example: bitField 0x7 passes the first three checks and fails at deviceModel, caching 0;
      // osVersion and channel are never checked.
      if (!hasClientType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasClientVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDeviceId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDeviceModel()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    // Serializes the set fields followed by the unknown fields.
    @Override
    public void a(h output)
                        throws IOException {
      // Called first so memoizedSerializedSize is filled before any field is written.
      j();
      if (((bitField & 0x1) == 0x1)) {
        output.c(1, clientType);
      }
      if (((bitField & 0x2) == 0x2)) {
        output.a(2, getClientVersionBytes());
      }
      if (((bitField & 0x4) == 0x4)) {
        output.a(3, getDeviceIdBytes());
      }
      if (((bitField & 0x8) == 0x8)) {
        output.a(4, getDeviceModelBytes());
      }
      if (((bitField & 0x10) == 0x10)) {
        // Field numbers jump from 4 to 6: osVersion uses tag 6 and channel tag 7, and j() must use
        // the same numbers.
        output.a(6, getOsVersionBytes());
      }
      if (((bitField & 0x20) == 0x20)) {
        output.a(7, getChannelBytes());
      }
      // Unknown fields from c_() go after all known fields, and j() counts them too.
      c_().a(output);
    }

    private int memoizedSerializedSize = -1;
    // Computes and caches the serialized size.
    @Override
    public int j() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField & 0x1) == 0x1)) {
        // Each write in a() has a matching static size call here, g for c on ints and c for a on f
        // values, so the two methods must change together.
        size += h
          .g(1, clientType);
      }
      if (((bitField & 0x2) == 0x2)) {
        size += h
          .c(2, getClientVersionBytes());
      }
      if (((bitField & 0x4) == 0x4)) {
        size += h
          .c(3, getDeviceIdBytes());
      }
      if (((bitField & 0x8) == 0x8)) {
        size += h
          .c(4, getDeviceModelBytes());
      }
      if (((bitField & 0x10) == 0x10)) {
        size += h
          .c(6, getOsVersionBytes());
      }
      if (((bitField & 0x20) == 0x20)) {
        size += h
          .c(7, getChannelBytes());
      }
      size += c_().j();
      memoizedSerializedSize = size;
      return size;
    }

    public static ClientInfoBuilder newBuilder() { return ClientInfoBuilder.create(); }
    public ClientInfoBuilder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from an empty builder and merges the prototype into it; toBuilder passes this.
     */
    public static ClientInfoBuilder newBuilder(ClientInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public ClientInfoBuilder toBuilder() { return newBuilder(this); }

    protected ClientInfoBuilder newBuilder(dg dg) {
      ClientInfoBuilder builder = new ClientInfoBuilder(dg);
      return builder;
    }
 
  }
