/*
 * Declares nothing itself and only extends com.google.a.ee, adding no methods.
 */
package com.belreno.mobile.protocol;

public interface DirectoryListingOrBuilder extends com.google.a.ee {
}
