/*
 * Interface extending com.google.a.ee with no members; Payload implements it.
 */
package com.belreno.mobile.protocol;

public interface PayloadOrBuilder
    extends com.google.a.ee {
}
