/*
 * Names the two send outcomes, SUCC as 0 and FAIL as 1. a() returns that number, and forNumber
 * maps it back.
 */
package com.belreno.mobile.protocol;

public enum SendResultCode
    implements
    com.google.a.ef    {
  SUCC(0, 0),
  FAIL(1, 1),
  
  ;

  @Override
  public final int a() { return value; }
  
  public static SendResultCode forNumber(int value) { 
    switch (value) {
      case 0: return SUCC;
      case 1: return FAIL;
      // Numbers other than 0 and 1 map to null.
      default: return null; 
    } 
  } 
  
  private static com.google.a.dv<SendResultCode>
      internalValueMap = 
        new SendResultCodeConverter();

  private final int index;
  private final int value;
  
  private SendResultCode(int index, int value) {
    this.index = index;
    this.value = value;
  }

  private static final SendResultCode[] VALUES = {
    SUCC, FAIL, 
    
  };

}
