/*
 * Interface for TokenInfo that only extends ee and adds no members.
 */
package com.belreno.mobile.protocol;

public interface TokenInfoOrBuilder extends
        com.google.a.ee
{

}
