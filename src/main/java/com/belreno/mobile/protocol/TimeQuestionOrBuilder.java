/*
 * Declares no members; TimeQuestion implements it, and it extends com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface TimeQuestionOrBuilder
    extends com.google.a.ee {
}
