/*
 * Interface extending com.google.a.ee with no members; ChatDetail implements it.
 */
package com.belreno.mobile.protocol;

public interface ChatDetailOrBuilder
    extends com.google.a.ee {
}
