package com.belreno.mobile.protocol;

/**
 * Adds no members to com.google.a.ee; StringList implements it.
 */
public interface StringListOrBuilder extends
        com.google.a.ee {

}
