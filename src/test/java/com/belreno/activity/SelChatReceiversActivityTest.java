/*
 * Seeds two users and their messages through Inbox, opens the main screen and starts the user
 * picker from its new-conversation menu item. It ticks two rows, confirms, and waits for the
 * conversation to start. It then reads the new conversation's members from ChatDatabase by the
 * GUID in the started intent. Last, it opens the picker in add-member mode for that conversation
 * and checks that an existing member is shown ticked and locked. The waits are conditional because
 * loading users and creating the conversation both happen off the main thread.
 */
package com.belreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.belreno.activity.main_frame.MainActivity2;
import com.belreno.mobile.R;
import com.belreno.mobile.client.Inbox;
import com.belreno.model.Conversation;
import com.belreno.model.cache.ChatDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The new-conversation action of the conversation list, and adding people to the conversation it opens. */
@RunWith(RobolectricTestRunner.class)
public class SelChatReceiversActivityTest {
    @Test
    public void choosingTwoUsersOpensAGroupConversation() throws Exception {
        Inbox.users("bob", "Bob Li", "carol", "张三");
        // Seconds since the epoch: bob's message is 60 s old and carol's 30 s.
        int now = (int) (System.currentTimeMillis() / 1000);
        Inbox.message("m1", "bob", "hello", now - 60);
        Inbox.message("m2", "carol", "hi", now - 30);
        // The controller is kept so the main screen can be torn down at the end.
        ActivityController<MainActivity2> home = Robolectric.buildActivity(MainActivity2.class).setup();
        MainActivity2 main = home.get();
        Screens.settle();
        shadowOf(main).clickMenuItem(R.id.action_new_conv);
        SelChatReceiversActivity sel = Robolectric
                .buildActivity(SelChatReceiversActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        Screens.settle(() -> sel.listView.getChildCount() >= 2); // the users load on another thread
        // Rows are clicked by position, and which user is row 0 is never asserted; both users end
        // up picked either way.
        sel.listView.getChildAt(0).performClick();
        sel.listView.getChildAt(1).performClick();
        sel.findViewById(R.id.select_button).performClick();
        Screens.settle(() -> shadowOf(sel).peekNextStartedActivity() != null); // the conversation is made on a thread

        Intent chat = shadowOf(sel).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        List<String> members = new ArrayList<String>();
        // The member keys are sorted before comparing, so the order they come back from the
        // database does not matter.
        for (Conversation c : ChatDatabase.getInstance().searchUsers(chat.getStringExtra("FN_CONV_GUID")))
            members.add(c.getKey());
        java.util.Collections.sort(members);
        assertEquals("[bob, carol]", members.toString());

        // The picker is built directly with the extras the add-people action passes, reusing the
        // GUID of the conversation just made.
        SelChatReceiversActivity add = Robolectric.buildActivity(SelChatReceiversActivity.class, new Intent()
                .putExtra("OP", "OP_ADD_TEAM_USER").putExtra("FN_CONV_GUID", chat.getStringExtra("FN_CONV_GUID"))
                .putExtra("FN_SEL_FOR_NEWSESSION", false)).setup().get(); // the group info's add-people action
        // The wait is for the first row's checkbox to become disabled, not merely for rows to
        // appear, so the membership mark has been applied before it is read.
        Screens.settle(() -> add.listView.getChildCount() > 0 && !add.listView.getChildAt(0).findViewById(R.id.select_cb).isEnabled());
        CheckBox member = (CheckBox) add.listView.getChildAt(0).findViewById(R.id.select_cb);
        assertTrue(member.isChecked() && !member.isEnabled()); // already a member: ticked and locked
        home.pause().stop().destroy();
    }
}
