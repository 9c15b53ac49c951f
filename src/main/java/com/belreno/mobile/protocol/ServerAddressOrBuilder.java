/*
 * Declares an empty interface extending ee, which ServerAddress implements.
 */
package com.belreno.mobile.protocol;

public  interface ServerAddressOrBuilder
    extends com.google.a.ee 
{}
