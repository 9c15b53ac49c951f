/*
 * Covers the server address screen that the login screen opens for a result. saveAddress makes the
 * whole round trip: click on login, capture the for-result intent, build the settings screen from
 * it, and type the IP and port. It then presses the action bar's icon and feeds the screen's
 * result back into the login activity. One test checks that ServerConfig holds the address and
 * that a login really opens a TCP connection to a local ServerSocket listening there. The other
 * checks that an empty port is stored as 5000.
 */
package com.belreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import com.belreno.mobile.R;
import com.belreno.service.ServiceManager;
import com.belreno.utils.ServerConfig;

import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The server address screen, opened from the login screen (request 99), and the login that follows. */
@RunWith(RobolectricTestRunner.class)
public class ServerInfoSettingActivityTest {

    /** Opens the server screen from the login screen, types the address, leaves by the back icon and hands the result back. */
    private static LoginActivity saveAddress(String ip, String port) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_server_setting).performClick();
        ShadowActivity.IntentForResult open = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(99, open.requestCode);
        ServerInfoSettingActivity s = Robolectric.buildActivity(ServerInfoSettingActivity.class, open.intent).setup().get();
        ((EditText) s.findViewById(R.id.EditText_IP)).setText(ip);
        ((EditText) s.findViewById(R.id.EditText_Port)).setText(port);
        // Every ImageButton among the action bar's children is clicked; the loop relies on the
        // back icon being the only one.
        ViewGroup bar = (ViewGroup) s.findViewById(android.support.v7.appcompat.R.id.action_bar);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick(); // the action bar's back icon
        // Leaving by the back icon must report RESULT_OK, not a cancel.
        assertEquals(Activity.RESULT_OK, shadowOf(s).getResultCode());
        // Delivers the screen's result to the login activity under the same request intent it was
        // started with.
        shadowOf(login).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        return login;
    }

    @Test
    public void savedAddressIsWhereTheNextLoginConnects() throws Exception {
        // Port 0 lets the system pick a free port, with a backlog of 1 and loopback only. The 15 s
        // accept timeout makes the test fail instead of hang if the client never connects.
        try (ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(15000);
            LoginActivity login = saveAddress("127.0.0.1", String.valueOf(server.getLocalPort()));
            assertEquals("127.0.0.1", ServerConfig.getServerIp());
            assertEquals(server.getLocalPort(), ServerConfig.getServerPort());

            ((EditText) login.findViewById(R.id.EditText_Rtx)).setText("7");
            ((EditText) login.findViewById(R.id.EditText_UserName)).setText("alice");
            ((EditText) login.findViewById(R.id.EditText_PWD)).setText("secret");
            login.findViewById(R.id.login_submit).performClick();
            // Runs the main-thread posts the submit queued, so the connection attempt starts.
            shadowOf(Looper.getMainLooper()).idle();
            try (Socket client = server.accept()) { // the login's TCP connection
                client.setSoTimeout(15000);
                // A result of 0 or more means at least one byte arrived before end of stream.
                assertTrue(client.getInputStream().read() >= 0); // its first request
                // Log out before closing: a connection the server drops makes the client ask the vendor's address service.
                ServiceManager.getInstance().sendLogout();
                // Drains until the client closes its end after logging out; each read is still
                // bounded by the 15 s timeout.
                while (client.getInputStream().read() >= 0) { }
            }
        }
    }

    @Test
    public void emptyPortFallsBackToTheDefault() {
        // The returned login screen is ignored; only the saved configuration is checked.
        saveAddress("127.0.0.1", "");
        assertEquals(5000, ServerConfig.getServerPort());
    }
}
