package com.belreno.mobile.protocol;

/**
 * Adds nothing beyond com.google.a.ee.
 */
public interface IdListOrBuilder
        extends com.google.a.ee {

}
