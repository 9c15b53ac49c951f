/*
 * Interface type implemented by LoginResponse, extending ee and declaring no methods.
 */
package com.belreno.mobile.protocol;

import com.google.a.ee;

public interface LoginResponseOrBuilder
      extends
      ee {
  }
