/*
 * Package-private type that MediaType creates once for its internalValueMap field.
 */
package com.belreno.mobile.protocol;

final class MediaTypeMap implements com.google.a.dv<MediaType> {
}
