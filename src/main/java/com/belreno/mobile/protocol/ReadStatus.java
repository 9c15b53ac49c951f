/*
 * Lists three read states numbered 0, 1 and 2. a() returns the number sent on output, and
 * forNumber maps a number back, returning null for anything else, such as 3.
 */
package com.belreno.mobile.protocol;

public enum ReadStatus
    implements com.google.a.ef {
  UNREAD(0, 0),
  READ(1, 1),
  SELF(2, 2),
  ;

  @Override
  public final int a() { return value; }
  public static ReadStatus forNumber(int value) {
    switch (value) {
      case 0: return UNREAD;
      case 1: return READ;
      case 2: return SELF;
      default: return null;
    }
  }
  private static com.google.a.dv<ReadStatus>
      VALUE_MAP = new ReadStatusMap();

  private final int index;
  private final int value;
  private ReadStatus(int index, int value) {
    this.index = index;
    this.value = value;
  }

  private static final ReadStatus[] VALUES = { UNREAD, READ, SELF, };
}
