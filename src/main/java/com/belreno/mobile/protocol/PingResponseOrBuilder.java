/*
 * Empty interface that PingResponse implements, with no members beyond com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface PingResponseOrBuilder extends
    com.google.a.ee {
}
