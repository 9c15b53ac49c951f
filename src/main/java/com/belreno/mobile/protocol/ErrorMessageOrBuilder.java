/*
 * Interface type implemented by ErrorMessage, extending ee and declaring no methods.
 */
package com.belreno.mobile.protocol;

import com.google.a.ee;

public interface ErrorMessageOrBuilder
      extends
      ee {
  }
