/*
 * Member-less package-private implementation of com.google.a.dv for OnlineStatus, created once as
 * OnlineStatus.internalValueMap.
 */
package com.belreno.mobile.protocol;

final class OnlineStatusParser implements
com.google.a.dv<OnlineStatus> {
}
