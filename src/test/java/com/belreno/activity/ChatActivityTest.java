/*
 * Drives alice's chat screen under Robolectric against one ChatServer and two HttpSide servers,
 * which the first login starts and logout stops, so every test in the class shares them and the
 * server's per-user inbox. Each test opens a chat through open, which goes through ChatStarter as
 * the app does and records the controller so closeChats can tear it down. Results are checked from
 * three sides: the screen's messageList and rows, the local ChatDatabase, and the server's private
 * inbox read by reflection. Since sending, storing and loading run off the test thread, checks go
 * through await, and receive injects incoming messages by calling the server's deliver for alice.
 */
package com.belreno.activity;

import static com.belreno.activity.Screens.settle;
import static com.belreno.activity.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belreno.mobile.App;
import com.belreno.mobile.R;
import com.belreno.mobile.client.Inbox;
import com.belreno.mobile.protocol.MessageDetail;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.model.Message2;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.ServiceManager;
import com.belreno.stub.server.ChatServer;
import com.belreno.stub.server.HttpSide;
import com.belreno.utils.RobotConfigManager;
import com.belreno.utils.ServerConfig;
import com.belreno.utils.TouchableSpan;

import java.security.Security;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

/** The chat screen of alice, logged in to the chat server stand-in; bob and carol are read at the server's side. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
    /**
     * Static and created by the first login only, so later tests reuse the same server and see
     * what earlier tests left in its inbox.
     */
    private static ChatServer server;
    /**
     * Controllers of the chats opened in the current test, in the order they were opened;
     * closeChats empties it.
     */
    private final List<ActivityController<ChatActivity>> opened = new ArrayList<ActivityController<ChatActivity>>();
    /**
     * http is given to the client as its proxy address, and apps listens on the fixed port 5080.
     */
    private static HttpSide http, apps;

    @Before
    public void login() throws Exception {
        // The static fields survive between tests, so the provider is added and the servers are
        // started only once per class.
        if (server == null) {
            Security.addProvider(new BouncyCastleProvider());
            server = new ChatServer(0);
            server.start();
            http = new HttpSide(server, 0);
            http.start();
            apps = new HttpSide(server, 5080); // the app server's list comes from the server address's fixed port
            apps.start();
        }
        // Written before every login, so the client connects to this server's address and the port
        // it reports; commit writes the preferences synchronously before login reads them.
        App.appContext.getSharedPreferences("com.belreno.private", 0).edit().putString("SERVERIP", "127.0.0.1")
                .putString("SERVERPORT", "" + server.port()).commit();
        ServerConfig.setProxy("127.0.0.1", "" + http.port());
        ServiceManager.getInstance().login(1001, "alice", "alice123");
        // The login completes asynchronously; the ImManager's private loggedIn flag is polled
        // until true, and the test fails if it is not true after 50 settles.
        await(() -> ReflectionHelpers.getField(ServiceManager.getInstance().getImManager(), "loggedIn"));
    }

    /** The app keeps one chat screen open; one left open here would take the next test's messages from the queue. */
    @After
    public void closeChats() {
        // Each chat goes through pause, stop and destroy in that order, as it would when leaving
        // the screen.
        for (ActivityController<ChatActivity> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    /** Logs out while the server is still up, so that the client never falls back to the address service. */
    @AfterClass
    public static void logout() throws Exception {
        ServiceManager.getInstance().sendLogout();
        // Gives the logout half a second to reach the server before it is stopped.
        Thread.sleep(500);
        server.stop();
        http.stop();
        apps.stop();
    }

    /**
     * Checks done before each settle and stops as soon as it holds, so done runs at most 52 times;
     * if it is still false after 50 settles, the last call fails the assertion.
     */
    static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 50 && !done.call(); i++) settle();
        assertTrue(done.call());
    }

    /** Opens the chat with these users as the app does (ChatStarter, then the started ChatActivity). */
    ChatActivity open(String... users) throws Exception {
        // A plain host activity whose shadow records the intents started from it, which is where
        // ChatStarter's ChatActivity intent is picked up.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Copied into an ArrayList so the starter gets a resizable list rather than the fixed-size
        // Arrays.asList view.
        List<String> members = new ArrayList<String>(java.util.Arrays.asList(users));
        ChatStarter.startGroupChatForInfo(host, members, null);
        // Peeks without consuming the intent, so the getNextStartedActivity on the next line can
        // still take it.
        await(() -> shadowOf(host).peekNextStartedActivity() != null);
        opened.add(Robolectric.buildActivity(ChatActivity.class, shadowOf(host).getNextStartedActivity()).setup());
        ChatActivity chat = opened.get(opened.size() - 1).get();
        // convInfo is filled after setup returns; waiting for it keeps tests from typing into a
        // chat that has no conversation yet.
        await(() -> chat.convInfo != null);
        return chat;
    }

    /** The texts the server holds for the user until its client acks them. */
    static List<String> inbox(String user) {
        // The server's private map from user to that user's pending items, each an Object[] whose
        // first element is the MessageDetail.
        Map<String, Map<String, Object[]>> boxes = ReflectionHelpers.getField(server, "inbox");
        List<String> out = new ArrayList<String>();
        Map<String, Object[]> box = boxes.get(user);
        // A user with nothing pending has no box and gets an empty list; the walk runs under the
        // box's own monitor, so it does not overlap code that holds the same lock.
        if (box != null)
            synchronized (box) {
                for (Object[] item : box.values()) out.add(((MessageDetail) item[0]).getLink());
            }
        return out;
    }

    /** This user sends the text to alice: the server delivers it as it does the user's SEND_MSG_REQ. */
    static void receive(String from, String guid, String text) throws Exception {
        // Field-number/value pairs encoded with Inbox.wire: guid as 1, the sender as both 2 and 3,
        // the text as 4, the time in whole seconds as 5 (1,000,500 ms gives 1000), and a nested
        // field 1 of alice as 7.
        byte[] detail = Inbox.wire(1, guid, 2, from, 3, from, 4, text, 5, (int) (System.currentTimeMillis() / 1000), 7, Inbox.wire(1, "alice"));
        // Wraps the detail as field 1, then field 15, and parses the result, which yields a
        // MessageDetail object for the first item of the entry list.
        MessageDetail m = ProtocolFactory.parseFrom(Inbox.wire(15, Inbox.wire(1, detail))).getEntryList().getItemsList().get(0);
        // Calls the server's private deliver(String, MessageDetail, boolean) for alice, the same
        // path the server takes when bob or carol sends.
        ReflectionHelpers.callInstanceMethod(server, "deliver", ReflectionHelpers.ClassParameter.from(String.class, "alice"),
                ReflectionHelpers.ClassParameter.from(MessageDetail.class, m),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
    }

    static List<String> bodies(ChatActivity chat) {
        List<String> out = new ArrayList<String>();
        // Bodies in the order the screen's messageList holds them, so indexOf gives the adapter
        // position.
        for (Message2 m : chat.messageList) out.add(m.getBody());
        return out;
    }

    static List<String> stored(String conversation) {
        List<String> out = new ArrayList<String>();
        // At most 100 stored messages; for a one-to-one chat the conversation key is the other
        // user's name.
        for (Message2 m : ChatDatabase.getInstance().getMessagesOf(conversation, 100)) out.add(m.getBody());
        return out;
    }

    /** The list row showing this message, as the chat's adapter builds it. */
    static View row(ChatActivity chat, String body) {
        int at = bodies(chat).indexOf(body);
        // A null convertView makes the adapter inflate a fresh row, so the row reflects the
        // message's current state.
        return chat.messageAdapter.getView(at, null, chat.chatListView);
    }

    /** Picks a context menu entry (ids as ChatActivity numbers them) on the row of this message. */
    static boolean menu(ChatActivity chat, int itemId, String body) {
        int at = bodies(chat).indexOf(body);
        // Builds the info a long press on that row would produce, with the position used as both
        // position and id.
        AdapterView.AdapterContextMenuInfo info = new AdapterView.AdapterContextMenuInfo(row(chat, body), at, at);
        // RoboMenuItem is subclassed only so getMenuInfo hands the built info to
        // onContextItemSelected.
        MenuItem item = new RoboMenuItem(itemId) {
            @Override
            public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
                return info;
            }
        };
        return chat.onContextItemSelected(item);
    }

    @Test
    public void sendsTextWithAnEmoticonToAUserAndToAGroup() throws Exception {
        ChatActivity chat = open("bob");
        chat.messageEdit.setText("hello ");
        // Clicking the first emoticon cell adds its code to the typed text, giving the body "hello
        // [微笑]" that is awaited below.
        chat.emotionGrid0.performItemClick(null, 0, 0);
        chat.sendButton.performClick();
        await(() -> bodies(chat).contains("hello [微笑]"));
        // The edit box is emptied once the text has been sent.
        assertEquals("", chat.messageEdit.getText().toString());
        View row = row(chat, "hello [微笑]");
        TextView shown = row.findViewById(R.id.conv_msg_content);
        // The emoticon code is drawn as exactly one ImageSpan in the row's text.
        assertEquals(1, ((Spanned) shown.getText()).getSpans(0, shown.length(), ImageSpan.class).length);
        // A hidden warning icon means the send was not marked failed.
        assertEquals(View.GONE, row.findViewById(R.id.failed_warning_icon).getVisibility());
        assertTrue(stored("bob").contains("hello [微笑]"));
        await(() -> inbox("bob").contains("hello [微笑]"));

        // Called early because the app keeps one chat screen open; it also empties opened, so the
        // @After does not destroy this chat a second time.
        closeChats();
        ChatActivity group = open("bob", "carol");
        group.messageEdit.setText("to both");
        group.sendButton.performClick();
        // the client writes first, then saves and shows: server and list are each awaited
        await(() -> inbox("carol").contains("to both") && inbox("bob").contains("to both"));
        await(() -> bodies(group).contains("to both"));
    }

    @Test
    public void aTextThatCannotBeWrittenIsMarkedFailed() throws Exception {
        // dave is not otherwise used here, so only this test's texts appear in his inbox.
        ChatActivity chat = open("dave");
        ServiceManager.getInstance().getImManager().disconnect(); // the link is gone when the text is sent
        chat.messageEdit.setText("lost");
        chat.sendButton.performClick();
        // The failed text is still added to the list, and its row shows the warning icon while the
        // server never receives it.
        await(() -> bodies(chat).contains("lost"));
        assertEquals(View.VISIBLE, row(chat, "lost").findViewById(R.id.failed_warning_icon).getVisibility());
        assertFalse(inbox("dave").contains("lost"));
    }

    @Test
    public void aChatRobotsWebPageSendsItsTextIntoTheChat() throws Exception {
        await(() -> !RobotConfigManager.getInstance().getChatRobots().isEmpty()); // fetched after the login
        ChatActivity chat = open("bob");
        int at = 0;
        while (!"Weather".equals(((Map<?, ?>) chat.fileGrid0.getAdapter().getItem(at)).get("name"))) at++;
        chat.fileGrid0.performItemClick(null, at, at);
        ShadowActivity.IntentForResult page = shadowOf(chat).getNextStartedActivityForResult();
        // The chat starts the robot's page for a result with request code 1004.
        assertEquals(1004, page.requestCode);
        // The page URL carries alice's number, her name and a session key.
        assertTrue(page.intent.getStringExtra("url").contains("/apps/weather.htm?rtxNumber=1001&userName=alice&sessionKey="));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page.intent).setup().get();
        ((WebActivityHolder) shadowOf((android.webkit.WebView) web.findViewById(R.id.webView1)).getJavascriptInterface("demo")).sendMessage("sunny");
        // Sending through the page's demo JavaScript interface finishes the page, and its result
        // is then handed to the chat as the system would on return.
        assertTrue(web.isFinishing());
        shadowOf(chat).receiveResult(page.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        await(() -> inbox("bob").contains("sunny"));
        web.finish();
        ActivityController<AppActivity> appsPage = Robolectric.buildActivity(AppActivity.class).setup(); // the same list's web apps
        // The AppActivity's first URL comes from the same list the apps server serves.
        assertTrue(appsPage.get().urls.get(0).contains("/apps/notes.htm?"));
        appsPage.pause().stop().destroy();
    }

    @Test
    public void blankTextIsNotSent() throws Exception {
        ChatActivity chat = open("dave");
        // Earlier tests leave dave's messages in the database; the chat loads them asynchronously,
        // so counts are compared only after the list matches the store.
        await(() -> chat.messageList.size() == stored("dave").size()); // earlier tests' messages loaded
        // Before and after values are compared instead of fixed counts because the store and inbox
        // keep earlier tests' data.
        int shown = chat.messageList.size(), kept = stored("dave").size(), held = inbox("dave").size();
        // A text of only spaces must change neither the list, the database nor dave's inbox.
        chat.messageEdit.setText("   ");
        chat.sendButton.performClick();
        settle();
        assertEquals(shown, chat.messageList.size());
        assertEquals(kept, stored("dave").size());
        assertEquals(held, inbox("dave").size());
    }

    @Test
    public void aReceivedMessageShowsInTheOpenChat() throws Exception {
        ChatActivity chat = open("bob");
        receive("bob", "r1", "are you there?");
        await(() -> bodies(chat).contains("are you there?"));
        assertTrue(texts(row(chat, "are you there?")).contains("are you there?"));
        // The text leaving alice's inbox on the server shows that the client acknowledged it.
        await(() -> !inbox("alice").contains("are you there?"));

        receive("bob", "r2", "write to bob@example.com");
        await(() -> bodies(chat).contains("write to bob@example.com"));
        // The row's content view holds the text with the spans the link parser added.
        Spanned shown = (Spanned) ((TextView) row(chat, "write to bob@example.com").findViewById(R.id.conv_msg_content)).getText();
        TouchableSpan[] links = shown.getSpans(0, shown.length(), TouchableSpan.class);
        assertEquals(1, links.length); // the whole address is one e-mail link, not a web link on its domain
        assertEquals("bob@example.com", shown.subSequence(shown.getSpanStart(links[0]), shown.getSpanEnd(links[0])).toString());
    }

    @Test
    public void deleteRemovesTheMessageFromListAndDatabase() throws Exception {
        ChatActivity chat = open("carol");
        chat.messageEdit.setText("first");
        chat.sendButton.performClick();
        await(() -> bodies(chat).contains("first"));
        chat.messageEdit.setText("second");
        chat.sendButton.performClick();
        await(() -> bodies(chat).contains("second"));

        // Deleting the first message must leave the second in both the list and the database.
        assertTrue(menu(chat, 1, "first")); // MENU_ID_DELETE
        await(() -> !stored("carol").contains("first"));
        assertTrue(stored("carol").contains("second"));
        assertFalse(bodies(chat).contains("first"));
        assertTrue(bodies(chat).contains("second"));
    }

    @Test
    public void repostSendsACopyToAnotherConversation() throws Exception {
        receive("dave", "d1", "hi alice"); // a conversation the repost list offers
        ChatActivity chat = open("bob");
        receive("bob", "r2", "pass it on");
        await(() -> bodies(chat).contains("pass it on"));

        // The repost entry starts RepostToConversation, whose intent is taken from the chat's
        // shadow.
        assertTrue(menu(chat, 5, "pass it on")); // MENU_ID_REPOST
        RepostToConversation pick = Robolectric.buildActivity(RepostToConversation.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        await(() -> pick.adapter.getCount() > 0); // the conversations load in an AsyncTask
        int at = 0;
        while (!"dave".equals(pick.adapter.getConversation(at).getRecipient())) at++;
        // Picks dave's row, which exists because of the message received from him at the start.
        pick.conversationList.performItemClick(null, at, at);
        await(() -> shadowOf(pick).peekNextStartedActivity() != null);
        Intent opened = shadowOf(pick).getNextStartedActivity();
        // The picker opens the chat with dave's name as its conversation key.
        assertEquals("dave", opened.getStringExtra("FN_CONV_GUID"));
        PausedExecutorService tasks = new PausedExecutorService(); // the test says when the chat's load tasks run
        // AsyncTasks now queue on tasks and run only when runAll is called.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        this.opened.get(0).newIntent(opened); // the picker has finished: the open chat (singleTop) switches
        settle(); // a repost sent before dave's messages load would be stored, and its reload queued, by now
        await(() -> { tasks.runAll(); return bodies(chat).equals(List.of("hi alice", "pass it on")); }); // not bob's
        await(() -> inbox("dave").contains("pass it on"));
        await(() -> stored("dave").contains("pass it on")); // sent first, saved after the write
    }

    @Test
    public void copyAndCollectFromTheMessageMenu() throws Exception {
        ChatActivity chat = open("bob");
        receive("bob", "c1", "keep this");
        await(() -> bodies(chat).contains("keep this"));
        // Copy puts the message text on the clipboard.
        assertTrue(menu(chat, 0, "keep this")); // MENU_ID_COPY
        assertEquals("keep this", ((android.text.ClipboardManager) chat.getSystemService(Activity.CLIPBOARD_SERVICE)).getText().toString());
        assertTrue(menu(chat, 6, "keep this")); // MENU_ID_COLLECT
        // Collect stores the message in the database under its guid, c1, asynchronously.
        await(() -> ChatDatabase.getInstance().getCollect("c1") != null);
        assertEquals("keep this", ChatDatabase.getInstance().getCollect("c1").getContent());
    }

    @Test
    public void aMessageWhileTheAppIsInTheBackgroundRaisesTheNotificationThatOpensTheApp() throws Exception {
        android.app.NotificationManager nm = (android.app.NotificationManager) App.appContext.getSystemService(Activity.NOTIFICATION_SERVICE);
        // One process entry for the app package; the same object is changed at the second receive,
        // so the shadow's list sees the new importance.
        android.app.ActivityManager.RunningAppProcessInfo app = new android.app.ActivityManager.RunningAppProcessInfo("com.belreno.mobile", 1, null);
        app.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((android.app.ActivityManager) App.appContext.getSystemService(Activity.ACTIVITY_SERVICE)).setProcesses(List.of(app));
        receive("carol", "n1", "seen in the app");
        // Waiting for the ack and then settling lets any alert for this message appear before the
        // check.
        await(() -> !inbox("alice").contains("seen in the app"));
        settle(); // the alert comes after the ack
        // The notification is looked up by the same id at both checks.
        assertEquals(null, shadowOf(nm).getNotification(1342177281)); // in the foreground it only vibrates

        app.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        receive("carol", "n2", "while away");
        await(() -> shadowOf(nm).getNotification(1342177281) != null);
        // The notification's content intent opens MainActivity2, and the test starts and tears it
        // down to check it can be launched.
        Intent open = shadowOf(shadowOf(nm).getNotification(1342177281).contentIntent).getSavedIntent();
        assertEquals(com.belreno.activity.main_frame.MainActivity2.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(com.belreno.activity.main_frame.MainActivity2.class, open).setup().pause().stop().destroy();
    }
}
