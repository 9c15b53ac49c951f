/*
 * Holds one mail message: subject, sequence, sender, recipient, content, an optional MailStatus
 * and a list of Link attachments. Each scalar field has a bit in bitField0 that its has method
 * tests. Each string field holds either a String or an f value. The public getters and the private
 * byte getters used by a() and j() switch a field between these two forms on demand. i() and j()
 * memoize their answers in fields that start at -1, and the static default instance gets its
 * values from initFields.
 */
package com.belreno.mobile.protocol;

import java.util.Collections;
import java.util.List;

public final class MailItem extends
com.google.a.dc
implements MailItemOrBuilder {
  // Use MailItem.newBuilder() to construct.
  MailItem(MailItemBuilder builder) {
    // Only forwards the builder to the superclass constructor; no field of this class is assigned
    // here.
    super(builder);
  }
  /**
   * Used only by the static block to make the default instance, which then gets its values from
   * initFields rather than from a builder.
   */
  private MailItem(boolean noInit) {}
  
  private static final MailItem defaultInstance;
  public static MailItem getDefaultInstance() {
    return defaultInstance;
  }
  
  public MailItem getDefaultInstanceForType() {
    return defaultInstance;
  }
  
  public static final com.google.a.cd
      getDescriptor() {
    return ProtoOuterClass.mailItemDescriptor;
  }
  
  @Override
  protected com.google.a.dl
      b_() {
    return ProtoOuterClass.mailItemAccessorTable;
  }
  
  /**
   * Presence bits are 0x01 subject, 0x02 sequence, 0x04 sender, 0x08 recipient, 0x10 content and
   * 0x20 status; attachments have no bit. It stays 0 in the default instance, so every has method
   * returns false there.
   */
  int bitField0;
  // required string subject = 1;
  Object subject;
  public boolean hasSubject() {
    return ((bitField0 & 0x00000001) == 0x00000001);
  }
  /**
   * Returns the stored String directly. Otherwise it decodes the stored f with c() and writes the
   * String back only when dt.a(bs) is true, so a value failing that test is decoded again on every
   * call.
   */
  public String getSubject() {
    Object ref = subject;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        subject = s;
      }
      return s;
    }
  }
  /**
   * Does the reverse of getSubject: turns a stored String into an f via f.a and keeps the f in the
   * field, so later a() and j() calls reuse it and getSubject then takes the decode path.
   */
  private com.google.a.f getSubjectBytes() {
    Object ref = subject;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      subject = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // required int sequence = 2;
  int sequence;
  public boolean hasSequence() {
    return ((bitField0 & 0x00000002) == 0x00000002);
  }
  /**
   * The value alone cannot tell unset from an explicit 0; hasSequence makes that distinction.
   */
  public int getSequence() {
    return sequence;
  }
  
  // required string sender = 3;
  Object sender;
  public boolean hasSender() {
    return ((bitField0 & 0x00000004) == 0x00000004);
  }
  /**
   * Uses the same String/f caching as getSubject, applied to field 3.
   */
  public String getSender() {
    Object ref = sender;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        sender = s;
      }
      return s;
    }
  }
  /**
   * Same conversion as getSubjectBytes; the sender field keeps the f form afterwards.
   */
  private com.google.a.f getSenderBytes() {
    Object ref = sender;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      sender = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // required string recipient = 4;
  Object recipient;
  public boolean hasRecipient() {
    return ((bitField0 & 0x00000008) == 0x00000008);
  }
  /**
   * Uses the same String/f caching as getSubject, applied to field 4.
   */
  public String getRecipient() {
    Object ref = recipient;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        recipient = s;
      }
      return s;
    }
  }
  private com.google.a.f getRecipientBytes() {
    Object ref = recipient;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      recipient = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // required string content = 5;
  Object content;
  public boolean hasContent() {
    return ((bitField0 & 0x00000010) == 0x00000010);
  }
  /**
   * Uses the same String/f caching as getSubject, applied to field 5.
   */
  public String getContent() {
    Object ref = content;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.a.f bs = 
          (com.google.a.f) ref;
      String s = bs.c();
      if (com.google.a.dt.a(bs)) {
        content = s;
      }
      return s;
    }
  }
  private com.google.a.f getContentBytes() {
    Object ref = content;
    if (ref instanceof String) {
      com.google.a.f b = 
          com.google.a.f.a((String) ref);
      content = b;
      return b;
    } else {
      return (com.google.a.f) ref;
    }
  }
  
  // optional MailStatus status = 6;
  MailStatus status;
  public boolean hasStatus() {
    return ((bitField0 & 0x00000020) == 0x00000020);
  }
  /**
   * Without the 0x20 bit the default instance still reports UNREAD from initFields; status is not
   * among the fields that i() requires.
   */
  public MailStatus getStatus() {
    return status;
  }
  
  // repeated Link attachments = 7;
  List<Link> attachments;
  /**
   * Returns the stored list itself, not a copy; in the default instance this is
   * Collections.emptyList().
   */
  public List<Link> getAttachmentsList() {
    return attachments;
  }
  public int getAttachmentsCount() { return attachments.size(); }
  public Link getAttachments(int index) {
    return attachments.get(index);
  }
  
  /**
   * Called only from the static block. It gives the default instance its getter values without
   * touching bitField0, so the has methods stay false while the getters return these defaults.
   */
  private void initFields() {
    subject = "";
    sequence = 0;
    sender = "";
    recipient = "";
    content = "";
    status = MailStatus.UNREAD;
    attachments = Collections.emptyList();
  }
  /**
   * -1 means not yet computed, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  /**
   * Returns false if any of bits 0x01 through 0x10 is clear or any attachment's own i() is false;
   * status is not checked. For example, bitField0 0x1F with no attachments gives true, while 0x0F
   * (content missing) gives false. Either answer is stored, so later calls skip the checks.
   */
  @Override
  public final boolean i() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized != -1) return isInitialized == 1;
    
    if (!hasSubject()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasSequence()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasSender()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasRecipient()) {
      memoizedIsInitialized = 0;
      return false;
    }
    if (!hasContent()) {
      memoizedIsInitialized = 0;
      return false;
    }
    // Checks attachments in list order and stops at the first one whose i() is false.
    for (int i = 0; i < getAttachmentsCount(); i++) {
      if (!getAttachments(i).i()) {
        memoizedIsInitialized = 0;
        return false;
      }
    }
    memoizedIsInitialized = 1;
    return true;
  }
  
  /**
   * Writes each flagged field under its number, 1 to 6 in ascending order, then every attachment
   * under number 7, then c_().a(output). Unset fields are skipped entirely.
   */
  @Override
  public void a(com.google.a.h output)
                      throws java.io.IOException {
    // Computes and memoizes the size before anything is written; the return value is not used
    // here.
    j();
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      output.a(1, getSubjectBytes());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      output.c(2, sequence);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      output.a(3, getSenderBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      output.a(4, getRecipientBytes());
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      output.a(5, getContentBytes());
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      // The enum is written as its a() number, for example READ as 1.
      output.d(6, status.a());
    }
    // Attachments have no presence bit, so an empty list writes nothing and a list of n entries
    // writes n entries under number 7.
    for (int i = 0; i < attachments.size(); i++) {
      output.b(7, attachments.get(i));
    }
    c_().a(output);
  }
  
  /**
   * Stays -1 until j() first runs; after that, j() returns this value without recomputing it.
   */
  private int memoizedSerializedSize = -1;
  /**
   * Adds the static h size for each flagged field and h.e for each attachment under number 7, then
   * c_().j(). It walks the same fields in the same order as a().
   */
  @Override
  public int j() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;
  
    size = 0;
    if (((bitField0 & 0x00000001) == 0x00000001)) {
      size += com.google.a.h
        .c(1, getSubjectBytes());
    }
    if (((bitField0 & 0x00000002) == 0x00000002)) {
      size += com.google.a.h
        .g(2, sequence);
    }
    if (((bitField0 & 0x00000004) == 0x00000004)) {
      size += com.google.a.h
        .c(3, getSenderBytes());
    }
    if (((bitField0 & 0x00000008) == 0x00000008)) {
      size += com.google.a.h
        .c(4, getRecipientBytes());
    }
    if (((bitField0 & 0x00000010) == 0x00000010)) {
      size += com.google.a.h
        .c(5, getContentBytes());
    }
    if (((bitField0 & 0x00000020) == 0x00000020)) {
      size += com.google.a.h
        .h(6, status.a());
    }
    for (int i = 0; i < attachments.size(); i++) {
      size += com.google.a.h
        .e(7, attachments.get(i));
    }
    size += c_().j();
    memoizedSerializedSize = size;
    return size;
  }
  
  /**
   * Each call returns a fresh builder from MailItemBuilder.create().
   */
  public static MailItemBuilder newBuilder() {
    return MailItemBuilder.create();
  }
  public MailItemBuilder newBuilderForType() {
    return newBuilder();
  }
  /**
   * Starts from an empty builder and copies the prototype in via mergeFrom.
   */
  public static MailItemBuilder newBuilder(MailItem prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public MailItemBuilder toBuilder() {
    return newBuilder(this);
  }
  
  /**
   * Makes a builder tied to parent; b() routes its calls here.
   */
  protected MailItemBuilder newBuilderForParent(
      com.google.a.dg parent) {
    MailItemBuilder builder = new MailItemBuilder(parent);
    return builder;
  }
  
  static {
    // Runs once when the class loads: the no-init constructor first, then initFields.
    defaultInstance = new MailItem(true);
    defaultInstance.initFields();
  }
  
  @Override
  protected com.google.a.ea b(
              com.google.a.dg parent) {
    return this.newBuilderForParent(parent);
  }
  /**
   * n and p hand out empty builders and o hands out one prefilled with this message; q and r
   * return the shared default instance.
   */
  @Override
  public com.google.a.ea n() { return newBuilderForType(); }
  @Override
  public com.google.a.ec o() { return toBuilder(); }
  @Override
  public com.google.a.ec p() { return newBuilderForType(); }
  @Override
  public com.google.a.eb q() { return this.getDefaultInstanceForType(); }
  @Override
  public com.google.a.dz r() { return this.getDefaultInstanceForType(); }
}
