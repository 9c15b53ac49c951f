/*
 * Single-method contract for state holders that report an active flag.
 */
package com.belreno.model.store;

public interface Flaggable
{
	boolean isActive();
}
