/*
 * Interface for EmptyMessage2 that only extends ee and adds no members.
 */
package com.belreno.mobile.protocol;

public interface EmptyMessageOrBuilder extends
        com.google.a.ee
{

}
