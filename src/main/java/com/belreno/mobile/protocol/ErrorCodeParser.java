/*
 * Declares the dv implementation that AgentErrorCode stores in internalValueMap.
 */
package com.belreno.mobile.protocol;

import com.google.a.dv;

final class ErrorCodeParser implements dv<AgentErrorCode> {};
