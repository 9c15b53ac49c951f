/*
 * Adds no methods to ee; StringListMessage2 implements it.
 */
package com.belreno.mobile.protocol;

public interface StringListMessageOrBuilder2
extends com.google.a.ee{
}
