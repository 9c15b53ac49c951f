/*
 * Callback that receives a LoginResult protocol message through its single onEvent method.
 */
package com.belreno.service;

import com.belreno.mobile.protocol.LoginResult;

public interface LoginResultListener {
	public void onEvent(LoginResult message);
}
