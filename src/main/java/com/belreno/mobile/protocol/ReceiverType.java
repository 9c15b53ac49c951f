/*
 * Lists two receiver kinds numbered 0 and 1. a() returns the number Receiver outputs, and
 * forNumber maps it back, returning null for any other number, such as 2.
 */
package com.belreno.mobile.protocol;

public enum ReceiverType
    implements com.google.a.ef {
  RECEIVER(0, 0),
  OTHER_RECEIVER(1, 1),
  ;

  @Override
  public final int a() { return value; }
  public static ReceiverType forNumber(int value) {
    switch (value) {
      case 0: return RECEIVER;
      case 1: return OTHER_RECEIVER;
      default: return null;
    }
  }
  private static com.google.a.dv<ReceiverType>
      VALUE_MAP = new ReceiverTypeMap();

  private final int index;
  private final int value;
  private ReceiverType(int index, int value) {
    this.index = index;
    this.value = value;
  }

  private static final ReceiverType[] VALUES = { RECEIVER, OTHER_RECEIVER, };
}
