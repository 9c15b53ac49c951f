package com.belreno.mobile.protocol;

/**
 * Adds no members to com.google.a.ee and declares nothing else.
 */
public interface SettingsOrBuilder extends com.google.a.ee {

}
