/*
 * Declares an empty public class with no fields or methods.
 */
package com.belreno.model.cache;

public class Placeholder
{

}
