/*
 * Interface that EmptyResponse implements. It adds nothing to com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface EmptyResponseOrBuilder extends
        com.google.a.ee {
}
