/*
 * Empty implementation; ReceiverType holds an instance of it as VALUE_MAP.
 */
package com.belreno.mobile.protocol;

final class ReceiverTypeMap implements com.google.a.dv<ReceiverType>{}
