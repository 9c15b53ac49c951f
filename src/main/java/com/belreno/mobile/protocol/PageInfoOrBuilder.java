/*
 * Interface that PageInfo implements. It only extends com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface PageInfoOrBuilder extends
        com.google.a.ee {
}
