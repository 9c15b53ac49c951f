/*
 * Seeds two users and one message from bob through Inbox, builds MainActivity2, then lets a
 * message from carol arrive while the list is showing, so each test begins with two conversation
 * rows, carol's newest. Tests then work on the HomeFragment found in the activity: opening a row
 * and returning, swipe-deleting, and searching through its SearchView for users, message words and
 * files. The local settle runs the main looper for a fixed time, while Screens.settle waits on a
 * condition, since rows and search results are produced in background tasks.
 */
package com.belreno.activity.main_frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belreno.activity.ChatActivity;
import com.belreno.activity.Screens;
import com.belreno.mobile.R;
import com.belreno.mobile.client.Inbox;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.store.ChatState;
import com.belreno.model.store.MessageState;
import com.belreno.model.store.NodeState;
import com.belreno.model.store.ServerState;
import com.belreno.utils.FileCache;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The conversation list tab: rows from received messages, opening, swipe-delete, search. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<MainActivity2> main;
    private HomeFragment home;

    /**
     * Ten rounds of advancing the main looper by 100 ms and sleeping 50 ms, so background threads
     * run and post their results; about one second of looper time in all.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Before
    public void receiveTwoMessages() throws Exception {
        // carol's display name 张三 has the pinyin initials zs that the search test types.
        Inbox.users("bob", "Bob Li", "carol", "张三");
        int now = (int) (System.currentTimeMillis() / 1000);
        // m1 is sixty seconds old and m2 thirty, so carol's conversation sorts above bob's.
        Inbox.message("m1", "bob", "hello lunch", now - 60);
        main = Robolectric.buildActivity(MainActivity2.class).setup();
        settle();
        // The activity's first fragment is the conversation list tab.
        home = (HomeFragment) main.get().getSupportFragmentManager().getFragments().get(0);
        Screens.settle(() -> home.listView.getChildCount() == 1); // the rows load in AsyncTasks
        Inbox.message("m2", "carol", "meeting at three", now - 30); // arrives while the list is shown
        Screens.settle(() -> home.listView.getChildCount() == 2);
    }

    @After
    public void leave() {
        main.pause().stop().destroy(); // the fragment leaves the registries, as when the app closes
    }

    private String row(int i, int id) {
        return ((TextView) home.listView.getChildAt(i).findViewById(id)).getText().toString();
    }

    /**
     * The conv_new view is shown only for a conversation with unread messages.
     */
    private boolean unread(int i) {
        return home.listView.getChildAt(i).findViewById(R.id.conv_new).getVisibility() == View.VISIBLE;
    }

    @Test
    public void newestFirstWithUnreadMarksAndOpeningOneClearsItsMark() throws Exception {
        assertEquals(2, home.listView.getChildCount());
        // Row 0 is carol's, titled with her display name; row 1 shows bob's display name before
        // his text.
        assertEquals("张三", row(0, R.id.conv_title));
        assertEquals("Bob Li:hello lunch", row(1, R.id.conv_content));
        assertTrue(unread(0) && unread(1));

        // Opening row 0, carol, must clear its mark while bob's stays.
        home.listView.performItemClick(home.listView.getChildAt(0), 0, 0);
        Screens.settle(() -> shadowOf(main.get()).peekNextStartedActivity() != null); // opened from a thread
        Intent chat = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("carol", chat.getStringExtra("FN_CONV_GUID"));
        ActivityController<ChatActivity> open = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        settle();
        open.pause();
        main.pause().resume(); // back from the chat
        open.stop().destroy(); // else its reload listener (a process-wide registry) drains the next test's new rows
        Screens.settle(() -> !unread(0));
        assertTrue(!unread(0) && unread(1));
    }

    @Test
    public void swipeDeleteRemovesTheConversation() throws Exception {
        // The holder view is the swipe-revealed delete button of carol's row.
        home.listView.getChildAt(0).findViewById(R.id.holder).performClick();
        // Polls the database up to 50 times, 100 ms apart, until only one conversation is left.
        for (int i = 0; i < 50 && ChatDatabase.getInstance().getConversations().size() > 1; i++)
            Thread.sleep(100); // the delete runs on the TaskThread
        Screens.settle(() -> home.listView.getCount() == 1);
        assertEquals(1, home.listView.getCount());
        assertEquals(1, ChatDatabase.getInstance().getConversations().size());
        // The remaining conversation is bob's, so the deleted one was carol's.
        assertEquals("bob", ChatDatabase.getInstance().getConversations().get(0).getRecipient());
    }

    @Test
    public void searchFindsUserByInitialsAndMessageByWordAndEmptyFindsNothing() throws Exception {
        home.searchMenuItem.expandActionView();
        home.searchView.setQuery("zs", false);
        Screens.settle(() -> home.listView.getCount() == 2 && home.searchAdapter.getItemAt(1) instanceof ServerState); // searched on a thread
        assertEquals(2, home.listView.getCount()); // header, user
        // The initials zs find carol's user entry, shown after a header row.
        assertEquals("carol", ((ServerState) home.searchAdapter.getItemAt(1)).getServer().getKey());

        home.searchView.setQuery("lunch", false);
        Screens.settle(() -> home.listView.getCount() == 2 && home.searchAdapter.getItemAt(1) instanceof NodeState);
        assertEquals(2, home.listView.getCount()); // header, chat history
        // The word lunch finds bob's message m1 as a chat-history result.
        assertEquals("m1", ((NodeState) home.searchAdapter.getItemAt(1)).getOwner().getGuid());

        home.searchView.setQuery("", false);
        settle();
        // An empty query shows no rows, and collapsing the search view brings back the two
        // conversations.
        assertEquals(0, home.listView.getCount());
        home.searchMenuItem.collapseActionView();
        assertEquals(2, home.listView.getCount());
    }

    @Test
    public void aFileSearchResultShowsTheFileNameAndSize() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "rtx");
        dir.mkdirs();
        // 2048 bytes are shown below as 2.00KB, that is 2048 / 1024 with two decimals.
        Files.write(new File(dir, "minutes.txt").toPath(), new byte[2048]);
        FileCache.get(main.get()).putString("cacheFileInfos", ""); // as at a new start: an earlier test's scan is kept 300 s
        home.searchMenuItem.expandActionView();
        home.searchView.setQuery("minutes", false);
        // The file result is the second item, after its header.
        Screens.settle(() -> home.searchAdapter.getCount() == 2 && home.searchAdapter.getItemAt(1) instanceof ChatState);
        View file = home.searchAdapter.getView(1, null, home.listView); // the row as the list shows it
        assertEquals("minutes.txt", ((TextView) file.findViewById(R.id.file_name_info)).getText().toString());
        assertEquals("2.00KB", ((TextView) file.findViewById(R.id.file_detail)).getText().toString());
    }

    @Test
    public void theDeleteItemOnASearchResultDeletesNoConversation() throws Exception {
        home.searchMenuItem.expandActionView();
        home.searchView.setQuery("carol", false);
        // A one-element array lets the lambda store the index it finds, which a local int could
        // not.
        int[] at = { -1 };
        Screens.settle(() -> {
            // Scans from the last item down and stops at the first MessageState found, the
            // bottom-most one.
            for (at[0] = home.searchAdapter.getCount() - 1; at[0] >= 0; at[0]--)
                if (home.searchAdapter.getItemAt(at[0]) instanceof MessageState) return true;
            return false;
        });
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(home.listView.getChildAt(at[0]), at[0], at[0]);
        // The delete entry returns false here, and both conversations remain in the database.
        assertFalse(home.onContextItemSelected(new RoboMenuItem(1) { // 删除, offered on every row of the list
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        }));
        settle();
        assertEquals(2, ChatDatabase.getInstance().getConversations().size());
    }
}
