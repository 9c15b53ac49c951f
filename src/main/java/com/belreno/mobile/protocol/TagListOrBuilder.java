package com.belreno.mobile.protocol;

/**
 * Adds no members to com.google.a.ee; TagList implements it.
 */
public interface TagListOrBuilder extends com.google.a.ee {

}
