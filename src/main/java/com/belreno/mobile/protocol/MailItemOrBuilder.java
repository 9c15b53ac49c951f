/*
 * Adds no methods to ee; MailItem implements it.
 */
package com.belreno.mobile.protocol;

public interface MailItemOrBuilder
extends com.google.a.ee{
}
