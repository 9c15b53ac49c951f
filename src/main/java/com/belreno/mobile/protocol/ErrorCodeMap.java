/*
 * Package-private map type for ErrorCode, held by ErrorCode.internalValueMap.
 */
package com.belreno.mobile.protocol;

final class ErrorCodeMap implements
        com.google.a.dv<ErrorCode>
{
}
