/*
 * Interface for MemberList that only extends ee and adds no members.
 */
package com.belreno.mobile.protocol;

public interface MemberListOrBuilder extends
        com.google.a.ee
{

}
