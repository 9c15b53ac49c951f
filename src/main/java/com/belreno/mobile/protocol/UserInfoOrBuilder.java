/*
 * Empty interface that UserInfo implements; it adds nothing beyond com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface UserInfoOrBuilder extends
    com.google.a.ee {
}
