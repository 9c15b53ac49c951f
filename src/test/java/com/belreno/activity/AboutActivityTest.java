/*
 * Serves a one-entry version file and an update text from a local HttpServer, points
 * ServerConfig's two URLs at it, then opens AboutActivity and waits for its background check to
 * settle. Only the remote version code varies between tests. A high code must show the version
 * panel, and its update button must start UpdateActivity with the download URL and release text; a
 * low code must leave the no-new-version tip.
 */
package com.belreno.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.utils.ServerConfig;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The about screen's version check (update_type 0: VersionCheckTask) against a version file served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private static AboutActivity checkAgainst(int remoteCode) throws Exception {
        // The version file is a JSON array with one entry, and only verCode changes, so each test
        // picks newer or not-newer by that number alone.
        String file = "[{\"verName\":\"9.9\",\"verCode\":" + remoteCode + ",\"apkname\":\"new.apk\",\"downUrl\":\"http://127.0.0.1/new.apk\"}]";
        // Port 0 lets the system choose a free port, which is read back below through
        // getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            // Any path not ending in androidver.txt, such as the update info URL, gets the body
            // "fixes", which ends up in the UPDATE_CONTENT extra.
            byte[] body = (x.getRequestURI().getPath().endsWith("androidver.txt") ? file : "fixes").getBytes("UTF-8");
            x.sendResponseHeaders(200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
        try {
            ServerConfig.getInstance(); // its constructor sets the vendor's addresses; point them at the local server
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/latest/";
            ServerConfig.versionCheckUrl = base + "androidver.txt";
            ServerConfig.updateInfoUrl = base + "androidupdate.txt";
            AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
            // Polls up to 250 times, about five seconds of sleeping, while the result is
            // undecided; it stops once the version panel shows, the no-version view hides, or its
            // text becomes the no-new-version string.
            for (int i = 0; i < 250 && a.noVersionView.getVisibility() == View.VISIBLE
                    && a.versionInfoView.getVisibility() != View.VISIBLE; i++) {
                shadowOf(Looper.getMainLooper()).idle(); // the check runs on the BackgroundThread
                Thread.sleep(20);
                if (a.noVersionView.getText().toString().equals(a.getString(R.string.str_no_new_version))) break;
            }
            return a;
        } finally {
            // Stopped in finally so a failed setup never leaves the port bound for the next test.
            server.stop(0);
        }
    }

    @Test
    public void newerVersionInTheFileIsOfferedForDownload() throws Exception {
        AboutActivity a = checkAgainst(1000);
        assertEquals(View.VISIBLE, a.versionInfoView.getVisibility());
        assertEquals(View.GONE, a.noVersionView.getVisibility());
        a.updateButton.performClick();
        Intent update = shadowOf(a).getNextStartedActivity();
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("http://127.0.0.1/new.apk", update.getStringExtra("DOWN_URL"));
        // The expected text is the version label, the remote verName 9.9, a blank line made of two
        // CRLFs, then the update file's body.
        assertEquals(a.getString(R.string.str_version) + "9.9\r\n\r\nfixes", update.getStringExtra("UPDATE_CONTENT"));
    }

    @Test
    public void sameOrOlderVersionShowsLatest() throws Exception {
        AboutActivity a = checkAgainst(1);
        assertEquals(a.getString(R.string.str_no_new_version), ((TextView) a.findViewById(R.id.version_tip)).getText().toString());
        assertEquals(View.GONE, a.versionInfoView.getVisibility());
    }
}
