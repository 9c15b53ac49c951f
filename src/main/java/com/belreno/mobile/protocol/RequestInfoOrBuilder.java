/*
 * Declares no members of its own; only extends com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface RequestInfoOrBuilder
        extends com.google.a.ee {

}
