/*
 * Declares a dv implementation typed to LinkType with no members.
 */
package com.belreno.mobile.protocol;

final class LinkTypeParser
         implements com.google.a.dv<LinkType> 
{}
