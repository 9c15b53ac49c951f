/*
 * Interface for ErrorResponse that only extends ee and adds no members.
 */
package com.belreno.mobile.protocol;

public interface ErrorResponseOrBuilder extends
        com.google.a.ee
{

}
