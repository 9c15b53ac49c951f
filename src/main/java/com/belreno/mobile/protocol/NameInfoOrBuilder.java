/*
 * Interface for NameInfo that only extends ee and adds no members.
 */
package com.belreno.mobile.protocol;

public interface NameInfoOrBuilder extends
        com.google.a.ee
{

}
