/*
 * Declares com.google.a.dv<ResultCode> with no members; ResultCode.PARSER holds an instance.
 */
package com.belreno.mobile.protocol;

final class ResultCodeParser
    implements com.google.a.dv<ResultCode> {
}
