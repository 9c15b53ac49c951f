/*
 * Empty interface that ReceiverInfo implements; it adds no members to com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface ReceiverInfoOrBuilder extends
    com.google.a.ee {
}
