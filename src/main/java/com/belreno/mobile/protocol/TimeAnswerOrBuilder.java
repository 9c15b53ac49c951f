/*
 * Declares no members; TimeAnswer implements it, and it extends com.google.a.ee.
 */
package com.belreno.mobile.protocol;

public interface TimeAnswerOrBuilder
    extends com.google.a.ee {
}
