/*
 * Interface for GroupList that only extends ee and adds no members.
 */
package com.belreno.mobile.protocol;

public interface GroupListOrBuilder extends
        com.google.a.ee
{

}
