/*
 * Declares the dv implementation that LoginResult stores in internalValueMap.
 */
package com.belreno.mobile.protocol;

import com.google.a.dv;

final class LoginResultParser implements dv<LoginResult> {};
