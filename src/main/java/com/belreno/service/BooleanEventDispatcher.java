/*
 * Passes a boolean to every listener; a false value first sets ServerConfig.online to false, while
 * true leaves it unchanged.
 */
package com.belreno.service;

import com.belreno.utils.ServerConfig;

public class BooleanEventDispatcher extends ListenerRegistry2<BooleanListener, Boolean>{

	@Override
	protected void onNotify(BooleanListener listener, Boolean value) {
		if(!value){
			ServerConfig.online = value;
		}
		listener.onBoolean(value);
	}

}
