/*
 * Seeds the shared ChatDatabase with one message 40 days old and one 10 days old for a sender. It
 * then clears through the activity's one-month button and through the alarm that the auto-clear
 * switch schedules. In both cases only the 10-day message may remain. left() polls the database
 * because the clear runs off the main thread, and the first test also checks that the
 * last-operation record is stamped at click time.
 */
package com.belreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.ClearMsgReceiver;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

/** Clearing messages: by hand from ClearMsgActivity, and by the auto-clear alarm's ClearMsgReceiver. */
@RunWith(RobolectricTestRunner.class)
public class ClearMsgActivityTest {
    /**
     * Milliseconds in a day: 86,400,000.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * Each guid is the sender plus the age in milliseconds, so bob's 10-day message is
     * bob864000000, and its create time is now minus that age.
     */
    static void addMessages(String from, long... ages) {
        List<Message2> ms = new ArrayList<Message2>();
        for (long age : ages) {
            Message2 m = new Message2();
            m.setGuid(from + age);
            Conversation sender = new Conversation();
            sender.setRawName(from);
            m.setSender(sender);
            m.setTitle(from);
            m.setBody("text");
            m.setCreateTime(new Timestamp(System.currentTimeMillis() - age));
            ContentInfo session = new ContentInfo();
            session.setTitle(from);
            m.setContent(session);
            ms.add(m);
        }
        ChatDatabase.getInstance().addMessages(ms, true);
    }

    /**
     * Polls up to 100 times with 20 ms sleeps until fewer than two messages remain, then returns
     * the survivors' guids; if nothing is cleared it returns both after about two seconds.
     */
    static List<String> left(String from) throws InterruptedException {
        for (int i = 0; i < 100; i++) { // the clear runs on the TaskThread
            shadowOf(Looper.getMainLooper()).idle();
            if (ChatDatabase.getInstance().getMessagesOf(from, 20).size() < 2) break;
            Thread.sleep(20);
        }
        List<String> out = new ArrayList<String>();
        for (Message2 m : ChatDatabase.getInstance().getMessagesOf(from, 20)) out.add(m.getGuid());
        return out;
    }

    @Test
    public void oneMonthButtonRemovesOlderMessagesKeepsNewerAndRecordsIt() throws Exception {
        addMessages("bob", 40 * DAY, 10 * DAY);
        ClearMsgActivity a = Robolectric.buildActivity(ClearMsgActivity.class).setup().get();
        Thread.sleep(1100); // the screen stays open a while
        // Formatted with the screen's own dateFormat just before the click; the assertion below
        // treats the record as starting with its time, so it must sort at or after this string.
        String clearedAt = a.dateFormat.format(new java.util.Date());
        a.findViewById(R.id.btnMonthAgo).performClick();
        // Confirms on the latest dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("bob" + 10 * DAY), left("bob"));
        String record = ((TextView) a.findViewById(R.id.tvLastOperation)).getText().toString();
        assertTrue(record, record.endsWith("清除了一个月前的会话记录"));
        assertTrue(record, record.compareTo(clearedAt) >= 0); // stamped when cleared, not when the screen opened
    }

    @Test
    public void autoClearSwitchSchedulesTheReceiverWhichClearsByTheChosenOption() throws Exception {
        addMessages("carol", 40 * DAY, 10 * DAY);
        ClearMsgActivity a = Robolectric.buildActivity(ClearMsgActivity.class).setup().get();
        ((android.widget.CompoundButton) a.findViewById(R.id.switchAutoClearMsg)).setChecked(true);
        AlarmManager am = (AlarmManager) a.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = null;
        for (int i = 0; i < 100 && alarm == null; i++) { // the switch saves and schedules in an AsyncTask
            shadowOf(Looper.getMainLooper()).idle();
            alarm = shadowOf(am).getNextScheduledAlarm();
            Thread.sleep(20);
        }
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // The alarm's PendingIntent is unwrapped to its Intent, which must target
        // ClearMsgReceiver.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(ClearMsgReceiver.class.getName(), fired.getComponent().getClassName());

        new ClearMsgReceiver().onReceive(RuntimeEnvironment.getApplication(), fired); // default option 2: one month
        assertEquals(Arrays.asList("carol" + 10 * DAY), left("carol"));
        // The receiver also writes a non-empty last_clear_record preference.
        assertTrue(a.getSharedPreferences("last_clear_record_preference", 0).getString("last_clear_record", "").length() > 0);
    }
}
