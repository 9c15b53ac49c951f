/*
 * Turns the settings key/value list of an incoming protocol message into a JSON object. When the
 * channel manager accepts the JSON bytes, it uploads them on a background thread; nothing is
 * written back on the channel.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.protocol.KeyValue;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.service.BackgroundThread;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class AgentInfoHandler implements ProtoHandler {
    final NetworkClient client;

    AgentInfoHandler(NetworkClient client) {
	this.client = client;
    }

    @Override
    public void handle(ProtocolFactory protocol, org.jboss.netty.channel.Channel channel) throws JSONException {

	List<KeyValue> settingsList = protocol.getSettings().getItemsList();

	JSONObject json = new JSONObject();
	
	for (KeyValue obj : settingsList) {
	    // Settings that repeat a name overwrite earlier ones, since JSONObject.put replaces an
	    // existing key.
	    json.put(obj.getName(), obj.getValue());
	}
	
	ChannelManager channelManager = ChannelManager.getInstance();
	
	byte[] data = json.toString().getBytes();
	boolean feeded = channelManager.encryptData(data);
	
	// If encryptData returns false, no upload task is created and the built data is dropped.
	if (feeded) {
	    AgentUploadTask uploadTask = new AgentUploadTask(this,
		    "updateAgentInfo", data);
	    BackgroundThread.runTask(uploadTask);
	}
	
    }
}
