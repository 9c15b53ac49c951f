/*
 * Adds no members to com.google.a.ee; ItemList implements it.
 */
package com.belreno.mobile.protocol;

public interface ItemListOrBuilder extends
        com.google.a.ee {

}
