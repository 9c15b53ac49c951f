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
import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.FileOptionValue;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.model.GeneralSettings;
import com.belreno.model.UserAccount;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.Channels;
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
        UserAccount.getInstance().setUserName("alice");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingFragment f = new SettingFragment();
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
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        f.getView().findViewById(R.id.setting_invite).performClick();
        assertEquals(host.getString(R.string.str_invite_friends_not_supported),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    /** Forgets the loaded settings, as a new process would. */
    private static void restart() throws Exception {
        Field f = GeneralSettings.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    @Test
    public void noDisturbTurnedOnIsStoredSentAndSurvivesARestart() throws Exception {
        final List<Object> sent = new CopyOnWriteArrayList<Object>();
        Channel channel = (Channel) Proxy.newProxyInstance(Channel.class.getClassLoader(), new Class<?>[] { Channel.class },
                (proxy, m, args) -> {
                    if (m.getName().equals("write")) sent.add(args[0]);
                    return m.getName().startsWith("is") ? Boolean.TRUE
                            : m.getReturnType() == org.jboss.netty.channel.ChannelFuture.class ? Channels.succeededFuture((Channel) proxy) : null;
                });
        ChannelManager.getInstance().setChannel(channel);
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("com.belreno.general.setting", 0).edit()
                    .putBoolean("nodisturb_preferred", false).commit();
            restart();
            GeneralSetting2 a = Robolectric.buildActivity(GeneralSetting2.class).setup().get();
            CompoundButton noDisturb = (CompoundButton) a.findViewById(R.id.switchNoDisturb);
            assertFalse(noDisturb.isChecked());
            noDisturb.performClick();

            ProtocolFactory req = null;
            for (int i = 0; i < 100 && req == null; i++) { // saved in an AsyncTask, sent from the TaskThread
                shadowOf(Looper.getMainLooper()).idle();
                for (Object o : sent)
                    if (((ProtocolFactory) o).getCommand() == Command.NODISTURB_REQ) req = (ProtocolFactory) o;
                Thread.sleep(20);
            }
            assertEquals(FileOptionValue.ON, req.getNodisturbReq().getSwitch());

            restart();
            assertTrue(GeneralSettings.getInstance().isNoDisturbPreferred());
            a = Robolectric.buildActivity(GeneralSetting2.class).setup().get();
            assertTrue(((CompoundButton) a.findViewById(R.id.switchNoDisturb)).isChecked());
        } finally {
            ChannelManager.getInstance().reset();
        }
    }
}
