/*
 * Empty interface that MessageDetail implements; it adds nothing to com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface MessageDetailOrBuilder extends
    com.google.a.ee {
}
