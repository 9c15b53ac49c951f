/*
 * Delegates the number-to-enum lookup to SendResultCode.forNumber, which gives null for unknown
 * numbers.
 */
package com.belreno.mobile.protocol;

  final class SendResultCodeConverter
      implements com.google.a.dv<SendResultCode> {
    public SendResultCode a(int number) {
      return SendResultCode.forNumber(number);
    }
  }
