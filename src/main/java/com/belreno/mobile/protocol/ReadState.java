/*
 * Three-constant enum whose constants each carry an index and a number, equal here: UNREAD 0, READ
 * 1, SELF 2.
 */
package com.belreno.mobile.protocol;

public enum ReadState
    implements com.google.a.ef {
  UNREAD(0, 0),
  READ(1, 1),
  SELF(2, 2),
  ;
  
  
  @Override
  public final int a() { return number; }
  
  /**
   * Maps a number back to its constant; any other number, such as 3, gives null rather than an
   * exception.
   */
  public static ReadState valueOf(int value) {
    switch (value) {
    case 0: return UNREAD;
    case 1: return READ;
    case 2: return SELF;
    default: return null;
    }
  }
  
  
  private static com.google.a.dv<ReadState>
      PARSER = new ReadStateParser();
  
  private static final ReadState[] VALUES = {UNREAD, READ, SELF};
  
  private final int index;
  private final int number;
  private ReadState(int index, int number) {
    this.index = index;
    this.number = number;
  }
  
  
}
