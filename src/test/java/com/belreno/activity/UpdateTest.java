/*
 * Tests updating. The first test points ServerConfig's version and update URLs at an HttpSide on a
 * free port, then opens AboutActivity and waits for its version info. It follows the update button
 * into UpdateActivity, accepts the update notice and waits for the install prompt. It compares the
 * downloaded file byte for byte with what the HTTP side serves, and checks that confirming starts
 * a package-install view of that file. The second publishes an upgrade login result and checks
 * that the login screen, and every later splash, go to UpdateToYouDoActivity.
 */
package com.belreno.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.belreno.mobile.R;
import com.belreno.mobile.protocol.LoginResult;
import com.belreno.service.ServiceManager;
import com.belreno.stub.server.ChatServer;
import com.belreno.stub.server.HttpSide;
import com.belreno.utils.FileUtils;
import com.belreno.utils.ServerConfig;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The update job: the newer package from the about screen is downloaded and offered for install; the upgrade route. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    /**
     * Polls up to 200 times with 50 ms sleeps, about 10 s. Only the latest alert dialog is
     * checked, unlike Screens.dialog, so a dialog shown after the awaited one hides it.
     */
    private static AlertDialog awaitDialog(String message) throws InterruptedException {
        for (int i = 0; i < 200; i++) { // the about check runs on the BackgroundThread, the download in an AsyncTask
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf turns a null message into text, so equals never throws.
            if (d != null && d.isShowing() && message.equals(String.valueOf(shadowOf(d).getMessage()))) return d;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog " + message);
    }

    @Test
    public void newerPackageFromTheVersionFileIsDownloadedAndOfferedForInstall() throws Exception {
        // The downloaded file is later looked for under FileUtils.getRootPath, so storage is
        // reported as mounted and the directories are created first.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils.initDirectories(); // as SplashActivity does on start
        // The ChatServer only feeds the HttpSide and is never started here; only the HTTP side
        // runs, on a free port.
        HttpSide http = new HttpSide(new ChatServer(0), 0);
        http.start();
        try {
            ServerConfig.getInstance(); // its constructor sets the vendor's addresses; point them at the stand-in
            ServerConfig.versionCheckUrl = "http://127.0.0.1:" + http.port() + "/androidver.txt";
            ServerConfig.updateInfoUrl = "http://127.0.0.1:" + http.port() + "/androidupdate.txt";
            AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
            // Waits up to about 10 s for the version info to show; the loop does not fail if it
            // never does, and the click goes ahead anyway.
            for (int i = 0; i < 200 && about.versionInfoView.getVisibility() != View.VISIBLE; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            about.updateButton.performClick();
            // The UPDATE_CONTENT, APK_NAME and DOWN_URL extras of this intent drive the rest of
            // the test.
            Intent open = shadowOf(about).getNextStartedActivity();
            UpdateActivity update = Robolectric.buildActivity(UpdateActivity.class, open).setup().get();

            // The notice's message must equal the UPDATE_CONTENT extra; accepting it starts the
            // download.
            awaitDialog(open.getStringExtra("UPDATE_CONTENT")).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The install prompt is awaited before the file is read, so the comparison sees the
            // finished download.
            AlertDialog install = awaitDialog(update.getString(R.string.str_install_confirm));
            File apk = new File(FileUtils.getRootPath(), open.getStringExtra("APK_NAME"));
            // Fetches the same URL again and compares bytes with the saved file.
            byte[] served = new URL(open.getStringExtra("DOWN_URL")).openStream().readAllBytes();
            assertArrayEquals(served, Files.readAllBytes(apk.toPath()));

            install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Runs the posts the install click queued before the started intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent view = shadowOf(update).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The install view must point at the exact file that was downloaded.
            assertEquals(Uri.fromFile(apk), view.getData());
            assertEquals("application/vnd.android.package-archive", view.getType());
            assertTrue(update.isFinishing());
        } finally {
            http.stop();
        }
    }

    @Test
    public void upgradeAnswerToALoginOpensTheUpgradeScreenNowAndAtEveryStart() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ServiceManager.getInstance().publish(LoginResult.UPGRADE_TO_YOUDO); // as the client hands on the server's answer 7
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(UpdateToYouDoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());

        // A new splash also opens the upgrade screen, so the upgrade answer outlasts the login
        // screen.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances past SplashTask's 1 s delay.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(UpdateToYouDoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        UpdateToYouDoActivity upgrade = Robolectric.buildActivity(UpdateToYouDoActivity.class, next).setup().get();
        assertTrue(upgrade.findViewById(R.id.button).isShown()); // its click asks the vendor's fixed host: not clicked here
    }
}
