/*
 * Runs the app's NetworkClient against a local StandIn server that each test starts and stops. A
 * login with the right password must leave UserAccount valid and the channel connected. A wrong
 * password must close the channel without setting reportFailures. The keep-alive test twice posts
 * keepAlive on the TaskThread and waits for the timeout task to be armed and then cleared by the
 * ack. The last test logs the same account in from a MessagingTest.Peer and expects the open main
 * screen to finish with a toast and an intent back to login.
 */
package com.belreno.mobile.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;

import com.belreno.activity.LoginActivity;
import com.belreno.activity.main_frame.MainActivity2;
import com.belreno.mobile.R;

import com.belreno.mobile.protocol.LoginResult;
import com.belreno.model.UserAccount;
import com.belreno.service.TaskThread;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The app's NetworkClient against the chat server stand-in: handshake, login, keep-alive, kick-out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StandIn server;

    @Before
    public void start() throws Exception {
        server = new StandIn();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    @Test
    public void loginAfterTheCipherHandshakeReachesTheLoggedInState() throws Exception {
        assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1001, "alice", "alice123"));
        UserAccount account = UserAccount.getInstance();
        assertTrue(account.isValid());
        assertEquals("alice", account.getUserName());
        assertEquals(1001, account.getRtxNumber());
        assertTrue(account.getSession() instanceof String); // the server's session token
        assertTrue(ChannelManager.getInstance().isConnected());
    }

    @Test
    public void wrongPasswordLeavesTheAccountInvalidWithoutLookingForAnotherServer() throws Exception {
        assertEquals(LoginResult.PASSWD_ERROR, server.login(1002, "bob", "nope"));
        // await comes first because the close happens on the network thread, and an immediate
        // check could still see the channel connected.
        StandIn.await(() -> !ChannelManager.getInstance().isConnected()); // closed on the network thread
        // The half-second pause gives any reconnect attempt time to show up before the checks
        // below.
        Thread.sleep(500); // and nothing follows
        assertFalse(UserAccount.getInstance().isValid());
        assertFalse(server.client.loggedIn);
        assertFalse(ChannelManager.getInstance().isConnected());
        assertFalse(server.client.reportFailures); // set only by the address-service query of connectDnsServer
    }

    @Test
    public void keepAliveAckStopsTheTimeoutAndTheLinkStaysUp() throws Exception {
        assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1001, "alice", "alice123"));
        Handler taskThread = TaskThread.getInstance().getHandler();
        for (int round = 0; round < 2; round++) { // a second round trip proves both RC4 streams still in step
            boolean[] armed = { false };
            // keepAlive and the check run in one posted task, so the ack, handled later on the
            // same thread, cannot remove keepAliveTask before hasCallbacks sees it.
            taskThread.post(() -> { // as KeepAliveService's task runs it: the ack is handled after it on this thread
                server.client.keepAlive();
                armed[0] = taskThread.hasCallbacks(server.client.keepAliveTask);
            });
            StandIn.await(() -> armed[0]);
            // The ack removing keepAliveTask ends this wait; a timeout that was never cleared
            // makes await fail.
            StandIn.await(() -> !taskThread.hasCallbacks(server.client.keepAliveTask));
        }
        assertTrue(server.client.loggedIn);
        assertTrue(ChannelManager.getInstance().isConnected());
    }

    @Test
    public void aSecondDeviceWithTheSameAccountSendsTheMainScreenBackToLogin() throws Exception {
        assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1001, "alice", "alice123"));
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class).setup().get();
        // The peer connects to the same server's chat port, as a second device would.
        MessagingTest.Peer other = new MessagingTest.Peer(server.chat.port());
        try {
            assertEquals(LoginResult.LOGIN_SUCCESS, other.login(1001, "alice", "alice123"));
            // isFinishing is polled because the kick-out is handled off the main thread.
            StandIn.await(main::isFinishing);
            assertEquals(main.getString(R.string.str_kicked_out), ShadowToast.getTextOfLatestToast());
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertFalse(UserAccount.getInstance().isValid());
        } finally {
            // Closes the peer's socket even when an assertion fails, so it does not outlive the
            // test.
            other.channel.close().awaitUninterruptibly();
        }
    }
}
