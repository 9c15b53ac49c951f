/*
 * Interface extending com.google.a.ee with no members; SendResult implements it.
 */
package com.belreno.mobile.protocol;

public interface SendResultOrBuilder
    extends com.google.a.ee {
}
