/*
 * Declares no members of its own and only extends com.google.a.ee; ResultMessage implements it.
 */
package com.belreno.mobile.protocol;

public interface ResultMessageOrBuilder
    extends com.google.a.ee {

}
