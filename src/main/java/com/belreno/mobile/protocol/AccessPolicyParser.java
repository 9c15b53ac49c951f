/*
 * Declares a dv implementation for AccessPolicy with no members.
 */
package com.belreno.mobile.protocol;

final class AccessPolicyParser
         implements com.google.a.dv<AccessPolicy> 
{}
