/*
 * Starts the ChatServer and HttpSide test servers on ports the system picks, points the app's
 * server address and proxy at them, and relays login results from the service to the test through
 * a queue. Construct it first, call login as often as needed, then call stop. stop logs out and
 * waits for the link to close before it restores the proxy and shuts the servers down. await idles
 * the Robolectric main looper while polling, so callbacks posted there can run.
 */
package com.belreno.mobile.client;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belreno.mobile.App;
import com.belreno.mobile.protocol.LoginResult;
import com.belreno.service.ServiceManager;
import com.belreno.stub.server.ChatServer;
import com.belreno.stub.server.HttpSide;
import com.belreno.utils.ServerConfig;

import java.security.Security;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * The chat server stand-in and its HTTP side on free ports of 127.0.0.1, with the app's server settings pointed at
 * them; logins go the way the login screen sends them (ServiceManager.login).
 */
public final class StandIn {
    final ChatServer chat;
    final HttpSide http;
    /**
     * Filled by the service's message listener with every LoginResult it reports. login takes one
     * result per call, so a result left over from an earlier call would be read by the next call.
     */
    final LinkedBlockingQueue<LoginResult> results = new LinkedBlockingQueue<>();
    final NetworkClient client = ServiceManager.getInstance().getImManager();

    public StandIn() throws Exception {
        // Adds the BouncyCastle provider only when no provider named BC is registered, so a second
        // StandIn in the same JVM doesn't register it twice.
        if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
        // Port 0 lets the system pick a free port, which chat.port() reads back for the settings
        // below.
        chat = new ChatServer(0);
        chat.start();
        http = new HttpSide(chat, 0);
        http.start();
        App.appContext.getSharedPreferences("com.belreno.private", 0).edit().putString("SERVERIP", "127.0.0.1")
                .putString("SERVERPORT", String.valueOf(chat.port())).commit();
        ServerConfig.setProxy("127.0.0.1", String.valueOf(http.port()));
        ServiceManager.getInstance().setMessageListener(results::add);
    }

    public LoginResult login(int rtx, String name, String password) throws InterruptedException {
        ServiceManager.getInstance().login(rtx, name, password);
        LoginResult r = results.poll(20, TimeUnit.SECONDS);
        // On success it also waits, through await, until client.loggedIn is true. Any other
        // result, or null after the 20 s timeout, is returned without waiting.
        if (r == LoginResult.LOGIN_SUCCESS) await(() -> client.loggedIn);
        return r;
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of idling the main looper and sleeping 50 ms, about 10 s; the test then
        // fails if the condition still doesn't hold.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The client closes first, so no closed link sends it looking for another server. */
    public void stop() throws InterruptedException {
        ServiceManager.getInstance().sendLogout();
        await(() -> !client.loggedIn && !ChannelManager.getInstance().isConnected());
        ServiceManager.getInstance().setMessageListener(null);
        // Resets the proxy to an empty host and port 5080 before the servers go down.
        ServerConfig.setProxy("", "5080");
        http.stop();
        chat.stop();
    }
}
