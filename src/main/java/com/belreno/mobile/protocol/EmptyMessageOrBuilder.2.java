/*
 * Declares no members of its own and only extends com.google.a.ee; EmptyMessage implements it.
 */
package com.belreno.mobile.protocol;

public interface EmptyMessageOrBuilder
    extends com.google.a.ee {

}
