/*
 * Declares no members of its own and only extends com.google.a.ee; ServerInfo implements it.
 */
package com.belreno.mobile.protocol;

public interface ServerInfoOrBuilder2
    extends com.google.a.ee {
  
}
