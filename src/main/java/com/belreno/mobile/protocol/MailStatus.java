/*
 * Lists the three mail states, each with an equal index and value. a() returns the value, and
 * forNumber maps 0, 1 and 2 back to their constants.
 */
package com.belreno.mobile.protocol;

public enum MailStatus
    implements
    com.google.a.ef    {
  UNREAD(0, 0),
  READ(1, 1),
  SELF(2, 2),
  
  ;

  @Override
  public final int a() { return value; }
  
  public static MailStatus forNumber(int value) { 
    switch (value) {
      case 0: return UNREAD;
      case 1: return READ;
      case 2: return SELF;
      // Any other number, such as 3 or -1, yields null rather than an exception.
      default: return null; 
    } 
  } 
  
  private static com.google.a.dv<MailStatus>
      internalValueMap = 
        new MailStatusConverter();

  private final int index;
  private final int value;
  
  private MailStatus(int index, int value) {
    this.index = index;
    this.value = value;
  }

  private static final MailStatus[] VALUES = {
    UNREAD, READ, SELF, 
    
  };

}
