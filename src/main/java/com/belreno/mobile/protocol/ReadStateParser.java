/*
 * Declares com.google.a.dv<ReadState> with no members; ReadState.PARSER holds an instance.
 */
package com.belreno.mobile.protocol;

final class ReadStateParser
    implements com.google.a.dv<ReadState> {
}
