/*
 * Handles the server's answer to the cipher step before login. On a SUCC result it decrypts the
 * returned data with the session's RSA cipher into an RC4 key. It installs that key on the channel
 * manager and only then sends the login request. A failed decryption triggers a logout, while a
 * missing cipher is only logged.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.protocol.ClientInfo;
import com.belreno.mobile.protocol.ClientInfoBuilder;
import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.ResultCode;
import com.belreno.mobile.protocol.RsaCipher;
import com.belreno.mobile.protocol.SendResult;
import com.belreno.service.ServiceManager;
import com.belreno.utils.DeviceIdUtil;

class LoginAckHandler2 implements ProtoHandler {
    final NetworkClient client;

    LoginAckHandler2(NetworkClient client) {
	this.client = client;
    }

    @Override
    public void handle(ProtocolFactory protocol, org.jboss.netty.channel.Channel channel) {
	SendResult result = protocol.getSendResult();
	// Any result code other than SUCC falls through with no action and no log.
	if (result.getResultCode() == ResultCode.SUCC) {
	    ChannelManager channelManager = ChannelManager.getInstance();
	    RsaCipher rsaCipher = channelManager.getSession();
	    byte[] data = result.getData().b();
	    // With no session cipher the error is only logged: no logout is sent and no login request
	    // follows.
	    if (rsaCipher == null) {
		client.log.error("rsa is null");
		String failure = "MobileClient login failed,rsa is null";
		client.log.error(failure);
	    } else {
		byte[] rc4Key = rsaCipher.decrypt(data);
		if (rc4Key == null) {
		    client.log.error("rc4key decryption encounter exceptions,failed handling cipher_ack protocol");
		    // A null key from decrypt triggers a logout through ServiceManager instead of a login
		    // request.
		    ServiceManager.getInstance().sendLogout();
		} else {
		    // setCipherKey runs before sendLoginRequest, so the key is already held by the channel
		    // manager when the request is written.
		    channelManager.setCipherKey(rc4Key);
		    sendLoginRequest(channel);
		}

	    }
	}
    }

    private void sendLoginRequest(org.jboss.netty.channel.Channel channel) {
	// send login request message
	ProtocolMessage protoMsg = ProtocolFactory.newBuilder();
	protoMsg.setCommand(Command.LOGIN_REQ);
	ClientInfoBuilder clientInfo = ClientInfo.newBuilder();
	// Session values are placed as written: the rtx number goes into client type, the user name
	// into client version and the password into device model.
	clientInfo.setClientType(client.session.getRtxNumber());
	clientInfo.setClientVersion(client.session.getUserName());
	clientInfo.setDeviceModel(client.session.getPassword());
	clientInfo.setDeviceId(DeviceIdUtil.getImei());
	// The OS version field receives the app's version name string resource.
	clientInfo.setOsVersion(App.appContext
		.getString(R.string.app_version_name));
	clientInfo.setChannel("android");
	protoMsg.setPayload(clientInfo);
	channel.write(protoMsg.build());
	// lastRequestTime is taken after channel.write returns, marking when the login request went
	// out.
	client.lastRequestTime = System.currentTimeMillis();
    }

}
