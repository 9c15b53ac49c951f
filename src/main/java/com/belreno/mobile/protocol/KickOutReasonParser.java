/*
 * Declares the dv implementation that KickOutReason stores in internalValueMap.
 */
package com.belreno.mobile.protocol;

import com.google.a.dv;

final class KickOutReasonParser implements dv<KickOutReason> {};
