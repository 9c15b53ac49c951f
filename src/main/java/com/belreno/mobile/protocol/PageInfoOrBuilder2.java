package com.belreno.mobile.protocol;

/**
 * Adds no members to com.google.a.ee; PageInfo2 implements it.
 */
public interface PageInfoOrBuilder2 extends
        com.google.a.ee {

}
