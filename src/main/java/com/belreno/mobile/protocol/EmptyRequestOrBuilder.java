/*
 * Interface that EmptyRequest implements. It only extends com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface EmptyRequestOrBuilder extends
        com.google.a.ee {
}
