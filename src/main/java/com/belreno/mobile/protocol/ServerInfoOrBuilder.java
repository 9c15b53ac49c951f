/*
 * Declares no members of its own and only extends com.google.a.ee; ServerInfo implements
 * ServerInfoOrBuilder2 instead.
 */
package com.belreno.mobile.protocol;

public interface ServerInfoOrBuilder
    extends com.google.a.ee {

}
