/*
 * Empty interface extending com.google.a.ee; it declares no members of its own.
 */
package com.belreno.mobile.protocol;

public interface SettingsOrBuilder2 extends
    com.google.a.ee {
}
