/*
 * Declares a dv implementation for ServerType with no members.
 */
package com.belreno.mobile.protocol;

final class ServerTypeParser
         implements com.google.a.dv<ServerType> 
{}
