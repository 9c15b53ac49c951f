/*
 * Empty interface that PingRequest implements, declaring no members beyond com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface PingRequestOrBuilder extends
    com.google.a.ee {
}
