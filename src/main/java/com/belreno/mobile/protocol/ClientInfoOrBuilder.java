/*
 * Interface type implemented by ClientInfo, extending ee and declaring no methods.
 */
package com.belreno.mobile.protocol;

import com.google.a.ee;

public interface ClientInfoOrBuilder
      extends
      ee {
  }
