/*
 * Interface adding no members to those inherited from com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface AliasOrBuilder extends com.google.a.ee {
}
