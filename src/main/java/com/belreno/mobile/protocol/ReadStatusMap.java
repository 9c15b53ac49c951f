/*
 * Empty implementation; ReadStatus holds an instance of it as VALUE_MAP.
 */
package com.belreno.mobile.protocol;

final class ReadStatusMap implements com.google.a.dv<ReadStatus>{}
