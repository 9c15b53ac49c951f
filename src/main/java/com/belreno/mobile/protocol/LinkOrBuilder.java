/*
 * Declares an empty interface that extends ee without adding members.
 */
package com.belreno.mobile.protocol;

public  interface LinkOrBuilder
    extends com.google.a.ee 
{}
