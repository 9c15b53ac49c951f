package com.belreno.mobile.protocol;

/**
 * Implemented by MediaItem; it declares no members of its own.
 */
public interface MediaItemOrBuilder extends
        com.google.a.ee {
}
