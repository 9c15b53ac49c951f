/*
 * Interface type implemented by KickOutNotice, extending ee and declaring no methods.
 */
package com.belreno.mobile.protocol;

import com.google.a.ee;

public interface KickOutNoticeOrBuilder
      extends
      ee {
  }
