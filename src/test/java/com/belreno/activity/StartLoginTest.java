/*
 * Tests app start, login, the main screen and logout. freshProcess clears the UserAccount
 * singleton before each test. Tests that need a server call serve, which starts a ChatServer and
 * its HttpSide on free ports, sets the HTTP proxy to that side and writes the TCP port into the
 * private preferences. The other tests point the client at a bare ServerSocket to see whether and
 * how it connects. logOutAndStop logs out a connected client, waits for the link to close, resets
 * the proxy and stops both servers. poll is the shared wait: it idles the main looper and sleeps
 * 50 ms, up to 200 times.
 */
package com.belreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.belreno.activity.main_frame.ContactFragment;
import com.belreno.activity.main_frame.HomeFragment;
import com.belreno.activity.main_frame.MainActivity2;
import com.belreno.activity.main_frame.OrgFragment;
import com.belreno.activity.main_frame.SettingFragment;
import com.belreno.mobile.R;
import com.belreno.mobile.client.ChannelManager;
import com.belreno.model.UserAccount;
import com.belreno.service.ServiceManager;
import com.belreno.stub.server.ChatServer;
import com.belreno.stub.server.HttpSide;
import com.belreno.utils.ServerConfig;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start (SplashActivity, SplashTask, GuideActivity), login (LoginActivity) against the chat server stand-in, the main screen and logout. */
@RunWith(RobolectricTestRunner.class)
public class StartLoginTest {
    /**
     * Null in tests that never call serve; teardown checks for that.
     */
    private ChatServer server;
    private HttpSide http;

    /**
     * Runs before every test, and is also called directly by the restart test to drop the account
     * it has just saved.
     */
    @Before
    public void freshProcess() throws Exception {
        Field f = UserAccount.class.getDeclaredField("instance"); // the account as a new process loads it
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Starts the stand-in and points the client's TCP and HTTP settings at it. */
    private void serve() throws Exception {
        // The provider is registered under the name BC only when absent, because tests share one
        // JVM.
        if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
        // Port 0 picks a free port, which port() then reports.
        server = new ChatServer(0);
        server.start();
        http = new HttpSide(server, 0);
        http.start();
        // The proxy setting takes host and port as strings; this points the client's HTTP traffic
        // at the HttpSide.
        ServerConfig.setProxy("127.0.0.1", String.valueOf(http.port()));
        pointAt(server.port());
    }

    private static void pointAt(int port) {
        // commit writes synchronously, so a login screen built afterwards already sees this host
        // and port; the tests rely on these two keys steering the TCP connection.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.belreno.private", 0).edit()
                .putString("SERVERIP", "127.0.0.1").putString("SERVERPORT", String.valueOf(port)).commit();
    }

    @After
    public void logOutAndStop() {
        // Only a connected client is logged out. The poll result is ignored, so teardown goes on
        // even if the link is still open after the wait.
        if (ChannelManager.getInstance().isConnected()) {
            com.belreno.service.ServiceManager.getInstance().sendLogout();
            poll(() -> !ChannelManager.getInstance().isConnected());
        }
        // Puts the proxy back to an empty host and port 5080, so a later test does not use this
        // test's HTTP port.
        ServerConfig.setProxy("", "5080");
        // Null checks because serve may not have run.
        if (http != null) http.stop();
        if (server != null) server.stop();
    }

    /**
     * The condition is checked after each idle, so one that already holds returns on the first
     * round without sleeping. After 200 rounds (about 10 s of sleep) it returns false, and callers
     * assert on that; an interrupt also returns false.
     */
    private static boolean poll(BooleanSupplier done) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { return false; }
        }
        return false;
    }

    /** Runs SplashActivity until SplashTask (posted after 1 s) has started the next screen. */
    private static Intent splash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the clock by 1 s so SplashTask's delayed post runs.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        // The splash screen must finish itself after starting the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Returns the controller so a caller can later tear the login screen down; the login itself
     * starts from the click.
     */
    private static ActivityController<LoginActivity> submit(String rtx, String name, String pwd) {
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.EditText_Rtx)).setText(rtx);
        ((EditText) login.findViewById(R.id.EditText_UserName)).setText(name);
        ((EditText) login.findViewById(R.id.EditText_PWD)).setText(pwd);
        login.findViewById(R.id.login_submit).performClick();
        return screen;
    }

    @Test
    public void freshStartShowsTheGuideOnceThenLogin() {
        Intent guide = splash(); // no account, first run, app_type 0
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        Activity g = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        g.findViewById(R.id.guide_start).performClick();
        // The guide's button leads to login, and a second splash then goes straight to login, so
        // the guide shows only once.
        assertEquals(LoginActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyConnection() throws Exception {
        // Nothing accepts during the submits, but the backlog would still queue any connection the
        // client made.
        try (ServerSocket listener = new ServerSocket(0)) {
            pointAt(listener.getLocalPort());
            // Each case breaks one rule: an empty rtx number, an empty name, a password of one
            // space, and 99999999999, which is above 2147483647. Each expected message sits at the
            // same index in texts.
            String[][] cases = { { "", "alice", "alice123" }, { "1001", "", "alice123" }, { "1001", "alice", " " },
                    { "99999999999", "alice", "alice123" } }; // more than an int holds
            int[] texts = { R.string.str_please_input_rtxnumber, R.string.str_please_input_username, R.string.str_please_input_password,
                    R.string.str_please_input_rtxnumber };
            for (int i = 0; i < cases.length; i++) {
                LoginActivity login = submit(cases[i][0], cases[i][1], cases[i][2]).get();
                assertEquals(login.getString(texts[i]), ShadowToast.getTextOfLatestToast());
                // No dialog at all means the fields were rejected before any login started.
                assertNull(ShadowDialog.getLatestDialog());
                assertFalse(login.isFinishing());
            }
            // After all four submits, a 1 s accept must time out; a connection queued by any
            // submit would be accepted and fail the test.
            listener.setSoTimeout(1000);
            try {
                listener.accept();
                fail("the client connected");
            } catch (SocketTimeoutException expected) {
            }
        }
    }

    @Test
    public void wrongPasswordShowsTheFailureAndStays() throws Exception {
        serve();
        LoginActivity login = submit("1001", "alice", "wrong").get();
        String failed = login.getString(R.string.str_login_failed);
        // The failure arrives as a toast, after the server's answer, so it is polled for.
        assertTrue(poll(() -> failed.equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A dialog must have been shown (getLatestDialog is non-null here) and has since been
        // closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(UserAccount.getInstance().isValid());
    }

    @Test
    public void aLoginWithoutReplyIsGivenUpAfterAMinute() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) { // takes the connection, never answers
            pointAt(silent.getLocalPort());
            LoginActivity login = submit("1001", "alice", "alice123").get();
            silent.setSoTimeout(5000);
            Socket link = silent.accept(); // held till the end: a socket no one refers to is closed when it is collected
            // Connected means only that the TCP link is up; no login reply is ever sent.
            assertTrue(poll(() -> ChannelManager.getInstance().isConnected()));
            // At 59 s the login is still waiting with its dialog; one more second reaches 60 s,
            // and then the timeout toast appears and the dialog closes.
            shadowOf(Looper.getMainLooper()).idleFor(59, TimeUnit.SECONDS);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
            assertEquals(login.getString(R.string.str_login_timeout), ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // The client also drops the link after giving up.
            assertTrue(poll(() -> !ChannelManager.getInstance().isConnected()));
            link.close();
        }
    }

    @Test
    public void knownAccountLogsInToTheMainScreenWithItsFourTabs() throws Exception {
        serve();
        LoginActivity login = submit("1001", "alice", "alice123").get();
        // A successful login finishes the login screen.
        assertTrue(poll(login::isFinishing));
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(UserAccount.getInstance().isValid());

        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        List<Class<?>> tabs = new ArrayList<Class<?>>();
        // Fragments in the manager's order; exactly these four, in this order, are expected.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) tabs.add(f.getClass());
        assertEquals(List.of(HomeFragment.class, ContactFragment.class, OrgFragment.class, SettingFragment.class), tabs);
        // Only visible texts are read; the fourth label uses str_setting.
        List<String> texts = Screens.texts(main.findViewById(R.id.main_tab_strip));
        assertEquals(List.of(main.getString(R.string.str_tab_home), main.getString(R.string.str_tab_contact),
                main.getString(R.string.str_tab_org), main.getString(R.string.str_setting)), texts);
    }

    @Test
    public void aReloginAfterTheLinkDropsOpensNoSecondMainScreen() throws Exception {
        serve();
        ActivityController<LoginActivity> screen = submit("1001", "alice", "alice123");
        LoginActivity login = screen.get();
        assertTrue(poll(login::isFinishing));
        assertEquals(MainActivity2.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        screen.pause().stop().destroy(); // the finished login screen goes
        ServiceManager.getInstance().getImManager().disconnect(); // the link drops while the network stays
        ServiceManager.getInstance().sendConnectivityChange(); // so the client logs in again at once
        // ServerConfig.online turning true again marks the relogin as done.
        assertTrue(poll(() -> ServerConfig.online));
        Screens.settle();
        // The first start was already taken off the queue above, so null means the relogin started
        // no second main screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void restartWithTheSavedAccountGoesStraightToMainAndLogoutReturnsToLogin() throws Exception {
        serve();
        // The account is saved as valid, so the boot path logs in with it.
        UserAccount saved = UserAccount.getInstance();
        saved.setRtxNumber(1001);
        saved.setUserName("alice");
        saved.setPassword("alice123");
        saved.setValid(true);
        saved.save();
        // Drops the singleton so the account is loaded from what was just saved.
        freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        app.onTerminate(); // the process starts again: the boot login runs with the saved account
        app.onCreate();
        assertTrue(poll(() -> ServerConfig.online)); // set when NetworkClient has logged in

        // With a valid saved account, the splash skips login and opens the main screen.
        Intent next = splash();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        // The logout row is found by its text anywhere in the pager, and its clickable row is
        // clicked.
        Screens.click(main.findViewById(R.id.main_pager), main.getString(R.string.str_logout));
        AlertDialog confirm = Screens.dialog(main.getString(R.string.str_logout_confirm)); // the org sync's progress can show after it
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posts the confirm click queued before the started screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(poll(() -> !ChannelManager.getInstance().isConnected()));
        // Logout also marks the account as no longer valid.
        assertFalse(UserAccount.getInstance().isValid());
    }
}
