/*
 * Pair of callbacks for server protocol messages: one for an ErrorMessage and one for a
 * KickOutNotice.
 */
package com.belreno.service;

import com.belreno.mobile.protocol.ErrorMessage;
import com.belreno.mobile.protocol.KickOutNotice;

public interface MessageListener {
	public void onErrorMessage(ErrorMessage message);

	public void onKickOutNotice(KickOutNotice message);
}
