/*
 * Tests the settings tab and the general settings screen. The first test hosts SettingFragment in
 * a bare FragmentActivity and checks what each row starts or shows. The second drives the
 * no-disturb flag through GeneralSettings, its shared-preferences file, the screen's switch and
 * logins to a StandIn server. off and restart reset the stored value and clear the GeneralSettings
 * singleton, so the next getInstance has to read storage again. Order matters: the server's answer
 * to the login's query overwrites the local flag, so each check waits for that answer before
 * reading the flag.
 */
package com.belreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.CompoundButton;

import com.belreno.activity.main_frame.SettingFragment;
import com.belreno.mobile.R;
import com.belreno.mobile.client.ChannelManager;
import com.belreno.mobile.client.StandIn;
import com.belreno.mobile.protocol.LoginResult;
import com.belreno.model.GeneralSettings;
import com.belreno.model.UserAccount;
import com.belreno.service.ServiceManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings tab (SettingFragment) and the general settings screen (GeneralSetting2). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void headerOpensOwnProfileAndRowsOpenTheirScreensOrNotices() {
        // The header passes this user name on as the userGuid extra, which is asserted below.
        UserAccount.getInstance().setUserName("alice");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingFragment f = new SettingFragment();
        // commitNow attaches the fragment at once, so getView is non-null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();

        f.getView().findViewById(R.id.header_layout).performClick();
        Intent profile = shadowOf(host).getNextStartedActivity();
        assertEquals(ContactInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("alice", profile.getStringExtra("userGuid"));

        f.getView().findViewById(R.id.setting_general).performClick();
        assertEquals(GeneralSetting2.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        f.getView().findViewById(R.id.setting_feedback).performClick();
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(host.getString(R.string.str_feedback_not_supported), shadowOf(notice).getMessage().toString());
        // The positive button closes the notice; idle lets the dismissal run before isShowing is
        // checked.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        // The feedback notice is already closed, so the latest alert dialog is now the invite
        // row's.
        f.getView().findViewById(R.id.setting_invite).performClick();
        assertEquals(host.getString(R.string.str_invite_friends_not_supported),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** The stored setting off, read afresh. */
    private static void off() throws Exception {
        // commit writes synchronously, so the false value is stored before restart clears the
        // singleton. The file name and key are the same ones the test reads back later.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.belreno.general.setting", 0).edit()
                .putBoolean("nodisturb_preferred", false).commit();
        restart();
    }

    /** Forgets the loaded settings, as a new process would. */
    private static void restart() throws Exception {
        // Sets the static field named instance to null by reflection; the tests rely on the next
        // getInstance loading the settings again.
        Field f = GeneralSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void noDisturbTurnedOnIsStoredReachesTheServerAndSurvivesARestart() throws Exception {
        // Created before the try so the finally block can always stop it.
        StandIn server = new StandIn();
        try {
            off();
            GeneralSettings.getInstance().setNoDisturbPreferred(true); // not the server's state: its answer turns it off
            assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1001, "alice", "alice123"));
            Screens.settle(() -> !GeneralSettings.getInstance().isNoDisturbPreferred()); // the login's query (1 s after) is answered before the switch is turned
            GeneralSetting2 a = Robolectric.buildActivity(GeneralSetting2.class).setup().get();
            CompoundButton noDisturb = (CompoundButton) a.findViewById(R.id.switchNoDisturb);
            // The switch shows the server's answer (off), not the true set before the login.
            assertFalse(noDisturb.isChecked());
            // Turns the switch on; the test expects this both to store true and to send the
            // request to the server.
            noDisturb.performClick();
            StandIn.await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("com.belreno.general.setting", 0)
                    .getBoolean("nodisturb_preferred", false)); // saved in a background task, after the flag is set
            // Clears the singleton so the true read next can only come from the stored
            // preferences.
            restart();
            assertTrue(GeneralSettings.getInstance().isNoDisturbPreferred());
            assertTrue(((CompoundButton) Robolectric.buildActivity(GeneralSetting2.class).setup().get()
                    .findViewById(R.id.switchNoDisturb)).isChecked());

            // the sent request (from the TaskThread) is kept by the server: a device that forgot it gets it back at login
            ServiceManager.getInstance().sendLogout();
            // Waits for the link to close, so the next login is a new session.
            StandIn.await(() -> !ChannelManager.getInstance().isConnected());
            // The stored value is false again, so a true seen after the next login can only have
            // come from the server.
            off();
            assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1001, "alice", "alice123"));
            // Runs main-looper posts, including the login's delayed query; await then waits for
            // the answer to arrive.
            Screens.settle();
            StandIn.await(() -> GeneralSettings.getInstance().isNoDisturbPreferred()); // from the login's query
        } finally {
            server.stop();
        }
    }
}
