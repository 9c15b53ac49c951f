/*
 * Applies the server's login result to the account, connection settings and schedules, then saves
 * the account and publishes the result. Number 0 is success; 3 and 4 are bad credentials; 2 is
 * missing rights; 6 is a broken connection; any other number takes the default branch. Two paths
 * return early without saving or publishing.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.App;
import com.belreno.mobile.protocol.LoginResult;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.KeepAliveService;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.WordMasker;

class LoginAckHandler implements ProtoHandler {
    final NetworkClient handler;

    LoginAckHandler(NetworkClient networkclient) {
        handler = networkclient;
    }

    @Override
    public void handle(ProtocolFactory protocolfactory, org.jboss.netty.channel.Channel d) {
        // Cleared before the result is examined; no branch in this method sets it back.
        handler.loggedIn = false;
        UserAccount useraccount = UserAccount.getInstance();
        LoginResult loginresult = protocolfactory.getLoginAck().getResult();
        handler.log.debug("login ack is " + loginresult);
        switch (loginresult.getNumber()) {
            // With reportFailures set, the alarm is cancelled and the result is saved and
            // published. Without it, the client switches to the DNS server and returns early.
            default:
                handler.log.debug("loggged in failed");
                useraccount.setValid(false);
                handler.log.info("LoginInfo was set invalid logged in falied");
                useraccount.setSession(Integer.valueOf(0));
                handler.disconnect();
                if (handler.reportFailures) {
                    KeepAliveService.cancelAlarm(App.appContext);
                    break;
                } else {
                    handler.connectDnsServer();
                    return;
                }

            // Bad credentials end retries: the session is cleared and the keep-alive alarm is
            // cancelled.
            case 3:
            case 4:
                handler.log.debug("loggged in user or passwd failed");
                useraccount.setValid(false);
                handler.log.info("LoginInfo was set invalid loggged in user or passwd failed");
                useraccount.setSession(Integer.valueOf(0));
                handler.disconnect();
                KeepAliveService.cancelAlarm(App.appContext);
                break;

            case 6:
                handler.log.debug("login failed:received connection failed ack, means agent was broken");
                // A still-valid account keeps its valid flag, takes a wake lock and retries in
                // 5000 ms. An invalid account skips this block.
                if (useraccount.isValid()) {
                    handler.log.debug("ignore connecting failed, will try to log in later");
                    handler.disconnect();
                    useraccount.setValid(true);
                    useraccount.setSession(Integer.valueOf(0));
                    KeepAliveService.getWakeLock(App.appContext);
                    handler.reloginTask.runAfter(5000L);
                }
                // This can run after the relogin scheduling above; the DNS reconnect starts only
                // when no relogin was scheduled.
                if (!handler.reportFailures) {
                    useraccount.setSession(Integer.valueOf(0));
                    handler.disconnect();
                    if (!useraccount.isValid()) {
                        handler.connectDnsServer();
                    }
                    return;
                }
                break;

            case 2:
                handler.log.debug("logged without Rights");
                useraccount.setValid(false);
                handler.log.info("LoginInfo was set invalid logged without Rights");
                useraccount.setSession(Integer.valueOf(0));
                handler.disconnect();
                // Even after a rights failure, a known DNS host and port are persisted as the
                // server address when reportFailures is set.
                if (handler.reportFailures && !WordMasker.isEmpty(handler.dnsHost)) {
                    ServerConfig.setServerIp(handler.dnsHost);
                    ServerConfig.saveServerPort(String.valueOf(handler.dnsPort));
                }
                KeepAliveService.cancelAlarm(App.appContext);
                break;

            case 0:
                handler.log.debug("log in successful");
                if (!WordMasker.isEmpty(handler.dnsHost)) {
                    ServerConfig.setServerIp(handler.dnsHost);
                    ServerConfig.saveServerPort(String.valueOf(handler.dnsPort));
                }
                OrgInfoStore.getInstance(UserAccount.getInstance().getUserName(), UserAccount.getInstance().getRtxNumber());
                ChatDatabase.getInstance().setCurrentUser(useraccount.getUserName());
                useraccount.setValid(true);
                // A token switches the server to mode 1 and becomes the session; otherwise mode 0
                // is used and the status number is the session.
                if (protocolfactory.getLoginAck().hasToken()) {
                    ServerConfig.setServerMode(1);
                    useraccount.setSession((Object) protocolfactory.getLoginAck().getToken());
                } else {
                    ServerConfig.setServerMode(0);
                    useraccount.setSession(Integer.valueOf(protocolfactory.getLoginAck().getStatus()));
                }
                if (protocolfactory.getLoginAck().hasUserId()) {
                    useraccount.setRtxNumber(protocolfactory.getLoginAck().getUserId());
                }
                // This is the ack receipt time. Example: request at 1,699,000 ms, ack at 1,699,400
                // ms and server status 1,700 s give a midpoint of 1,699,200 and lastSync of 800
                // ms. The shift applies to the sum, because + binds tighter than >>.
                handler.lastSendTime = System.currentTimeMillis();
                // Offset between server clock and the midpoint of the login round trip
                useraccount.setLastSync(protocolfactory.getLoginAck().getStatus() * 1000L - (handler.lastSendTime + handler.lastRequestTime >> 1));
                handler.onLoggedIn();
                break;
        }
        // Reached by success, bad credentials, missing rights, and by the default and 6 branches
        // when reportFailures is set.
        useraccount.save();
        handler.serviceHub.publish(loginresult);
    }
}
