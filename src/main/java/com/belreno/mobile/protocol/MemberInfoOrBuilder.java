/*
 * Interface for MemberInfo that only extends ee and adds no members.
 */
package com.belreno.mobile.protocol;

public interface MemberInfoOrBuilder extends
        com.google.a.ee
{

}
