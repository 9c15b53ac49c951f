/*
 * Declares no members of its own and only extends com.google.a.ee; StringListMessage implements
 * it.
 */
package com.belreno.mobile.protocol;

public interface StringListMessageOrBuilder
    extends com.google.a.ee {

}
