/*
 * Empty interface that Receiver implements; it declares nothing beyond com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface ReceiverOrBuilder extends
    com.google.a.ee {
}
