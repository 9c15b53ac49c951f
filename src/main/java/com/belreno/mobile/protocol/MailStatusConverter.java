/*
 * Adapts MailStatus.forNumber to the dv interface, returning null for unknown numbers.
 */
package com.belreno.mobile.protocol;

  final class MailStatusConverter
      implements com.google.a.dv<MailStatus> {
    public MailStatus a(int number) {
      return MailStatus.forNumber(number);
    }
  }
