/*
 * Two-constant enum whose constants carry equal index and number, SUCC 0 and FAIL 1, with a()
 * returning the number.
 */
package com.belreno.mobile.protocol;

public enum ResultCode
    implements com.google.a.ef {
  SUCC(0, 0),
  FAIL(1, 1),
  ;
  
  
  @Override
  public final int a() { return number; }
  
  /**
   * Unknown numbers, such as 2 or -1, return null, so callers must check the result.
   */
  public static ResultCode valueOf(int value) {
    switch (value) {
    case 0: return SUCC;
    case 1: return FAIL;
    default: return null;
    }
  }
  
  
  private static com.google.a.dv<ResultCode>
      PARSER = new ResultCodeParser();
  
  private static final ResultCode[] VALUES = {SUCC, FAIL};
  
  private final int index;
  private final int number;
  private ResultCode(int index, int number) {
    this.index = index;
    this.number = number;
  }
  
  
}
