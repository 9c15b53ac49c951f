/*
 * Builds two collects: a text through ChatActivity.saveCollect and an image with a tag through the
 * collect dialog. It then exercises CollectActivity's list and CollectDetailActivity against the
 * shared ChatDatabase. Saves and loads run asynchronously, so each step is followed by await,
 * which idles the main looper and sleeps until the condition holds. The image is collected after
 * the text, so newest-first order puts i1 at row 0 and t1 at row 1, which most tests rely on.
 */
package com.belreno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belreno.mobile.R;
import com.belreno.model.Conversation;
import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.model.Message2;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.model.cache.CollectItem;
import com.belreno.utils.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.util.ReflectionHelpers;

/** Collected messages: stored from the chat menu's collect path, listed, filtered, tagged, copied and deleted. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    /** ChatDatabase is a static singleton, so collects left by an earlier test are removed first. */
    @Before
    public void clearCollects() {
        // An empty filter, page size 100 and offset 0 fetch every collect so each one can be
        // removed.
        for (CollectItem c : ChatDatabase.getInstance().getCollectsPage("", 100, 0))
            ChatDatabase.getInstance().removeCollect(c.getGuid());
    }

    private static void await(Callable<Boolean> done) throws Exception {
        // Up to 100 rounds of 20 ms; a final idle runs anything the last background step posted
        // before the assertion.
        for (int i = 0; i < 100 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.call());
    }

    private static Message2 msg(String guid, int type, String body) {
        Message2 m = new Message2();
        m.setGuid(guid);
        Conversation sender = new Conversation();
        sender.setRawName("bob");
        m.setSender(sender);
        m.setBody(body);
        // The type argument is stored with setRetryCount: 0 for the text, 1 for the image.
        m.setRetryCount(type);
        return m;
    }

    /** Collects a text message as the chat menu does (saveCollect), then an image through the collect dialog. */
    private static void collectTwo() throws Exception {
        // create() alone is enough, since the chat is only used to reach its collect helpers.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class,
                new Intent().putExtra("FN_CONV_GUID", "bob")).create().get();
        // t1 is the text collect, saved with two empty strings.
        chat.saveCollect(msg("t1", 0, "hello text"), "", "");
        await(() -> ChatDatabase.getInstance().getCollect("t1") != null);
        // A short pause keeps the two collect times apart, so i1 is strictly newer than t1.
        Thread.sleep(5);
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 4x4 PNG is written so the collected copy has content, which
            // imageDetailRepostsTheCollectedCopy checks.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Message2 image = msg("i1", 1, "");
        FileInfo attachment = new FileInfo();
        attachment.setPath(photo.getPath());
        attachment.setName("p1.png");
        image.setAttachment(attachment);
        AlertDialog dialog = chat.buildCollectDialog(image).show();
        ((EditText) dialog.findViewById(R.id.edit_tag)).setText("holiday");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ChatDatabase.getInstance().getCollect("i1") != null);
    }

    private static CollectActivity openList() throws Exception {
        CollectActivity list = Robolectric.buildActivity(CollectActivity.class).setup().get();
        await(() -> list.listView.getAdapter().getCount() > 0);
        return list;
    }

    /** Clicks a row and starts the CollectDetailActivity it asks for. */
    private static CollectDetailActivity openRow(CollectActivity list, int row) throws Exception {
        ListView lv = list.listView;
        // The adapter builds the row view fresh, and its position is passed as both position and
        // id.
        lv.performItemClick(lv.getAdapter().getView(row, null, lv), row, row);
        CollectDetailActivity d = Robolectric.buildActivity(CollectDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The detail loads its collect asynchronously, and collectItem stays null until then.
        await(() -> d.collectItem != null);
        return d;
    }

    private static String guidAt(CollectActivity list, int i) {
        return list.items.get(i).getGuid();
    }

    @Test
    public void listsNewestFirstFiltersByTypeAndSearches() throws Exception {
        collectTwo();
        CollectActivity list = openList();
        assertEquals(2, list.items.size());
        assertEquals("i1", guidAt(list, 0));
        assertEquals("t1", guidAt(list, 1));

        // After btn_cancel and fontText, only the text collect remains and btn_cancel shows the
        // text label.
        list.findViewById(R.id.btn_cancel).performClick();
        list.fontText.performClick();
        await(() -> list.items.size() == 1);
        assertEquals("t1", guidAt(list, 0));
        assertEquals(list.getString(R.string.str_text), ((TextView) list.findViewById(R.id.btn_cancel)).getText().toString());

        // allText drops the type filter, and searching hello then matches only the text's content.
        list.allText.performClick();
        list.searchEdit.setText("hello");
        await(() -> list.items.size() == 1);
        assertEquals("t1", guidAt(list, 0));
    }

    @Test
    public void tagShowsOnDetailAndDeleteRemovesFromList() throws Exception {
        collectTwo();
        // The controller is kept so the list can be paused and resumed later, which reloads it
        // after the delete.
        ActivityController<CollectActivity> lc = Robolectric.buildActivity(CollectActivity.class).setup();
        CollectActivity list = lc.get();
        await(() -> list.items.size() == 2);
        CollectDetailActivity detail = openRow(list, 1);
        assertEquals("t1", detail.collectGuid);

        detail.tagText.performClick();
        Intent edit = shadowOf(detail).getNextStartedActivity();
        CollectSaveTipActivity tip = Robolectric.buildActivity(CollectSaveTipActivity.class, edit).setup().get();
        ((EditText) tip.findViewById(R.id.edt_tip)).setText("work");
        shadowOf(tip).clickMenuItem(R.id.item_config);
        assertTrue(tip.isFinishing());
        // The tip screen's result is handed to the detail by hand; the new tag shows at once and
        // reaches the database asynchronously.
        shadowOf(detail).receiveResult(edit, Activity.RESULT_OK, shadowOf(tip).getResultIntent());
        assertEquals("work", detail.tagText.getText().toString());
        await(() -> "work".equals(ChatDatabase.getInstance().getCollect("t1").getTag()));

        shadowOf(detail).clickMenuItem(R.id.menu_del);
        assertTrue(detail.isFinishing());
        await(() -> ChatDatabase.getInstance().getCollect("t1") == null);
        // Pausing and resuming the list makes it reload without the deleted t1.
        lc.pause().resume();
        await(() -> list.items.size() == 1);
        assertEquals("i1", guidAt(list, 0));
    }

    @Test
    public void longPressDeleteRemovesTheRow() throws Exception {
        collectTwo();
        CollectActivity list = openList();
        ListView lv = list.listView;
        // Long-presses row 1, which is t1, by calling the listener directly; item 1 of the dialog
        // that opens removes it.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getAdapter().getView(1, null, lv), 1, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // The row leaves items right after idling, while the database removal is awaited.
        assertEquals(1, list.items.size());
        assertEquals("i1", guidAt(list, 0));
        await(() -> ChatDatabase.getInstance().getCollect("t1") == null);
    }

    @Test
    public void holdingACollectedTextsWordsOpensItsMenu() throws Exception {
        collectTwo();
        CollectActivity list = openList();
        ListView lv = list.listView;
        // A layout pass gives the ListView child views, and child 1 is t1's row.
        lv.layout(0, 0, 480, 800);
        lv.getChildAt(1).findViewById(R.id.conv_content).performLongClick(); // the text, under the image
        ListView menu = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        // The popup's first entry is the copy action.
        assertEquals(list.getString(R.string.str_copy), menu.getAdapter().getItem(0).toString());
        menu.performItemClick(null, 0, 0);
        assertEquals("hello text", ((android.text.ClipboardManager) list.getSystemService(Activity.CLIPBOARD_SERVICE)).getText().toString());
    }

    @Test
    public void imageDetailRepostsTheCollectedCopy() throws Exception {
        collectTwo();
        // The collect keeps its own copy of the image, and the repost must point at that path
        // rather than the temp file.
        String copy = ChatDatabase.getInstance().getCollect("i1").getFilePath();
        assertTrue(new File(copy).length() > 0);
        CollectDetailActivity detail = openRow(openList(), 0);
        assertEquals("holiday", detail.tagText.getText().toString());

        shadowOf(detail).clickMenuItem(R.id.menu_repost);
        Intent repost = shadowOf(detail).getNextStartedActivity();
        assertEquals(RepostToConversation.class.getName(), repost.getComponent().getClassName());
        EmoaSimpleMsgInfo info = repost.getParcelableExtra("repost_msginfo_key");
        assertEquals(copy, info.getFile().getPath());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // Twelve collects with times from 1000 to 1011 ms, so g11 is the newest and g0 the oldest.
        for (int i = 0; i < 12; i++) {
            CollectItem item = new CollectItem();
            item.setGuid("g" + i);
            item.setContent("c" + i);
            item.setCollectTime(new Timestamp(1000 + i));
            ChatDatabase.getInstance().addCollect(item);
        }
        CollectActivity list = openList();
        // Only the first page of 10 loads at first.
        assertEquals(10, list.items.size());
        ListView lv = list.listView;
        // A very tall layout puts every loaded row on screen, so the list counts as scrolled to
        // its end.
        lv.layout(0, 0, 480, 100000);
        // The private scroll listener is read out and given an idle state, as it would be when
        // scrolling stops.
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(lv, "mOnScrollListener");
        scroll.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> list.items.size() == 12);
        // The second page appends the two oldest collects, ending with g0 at index 11.
        assertEquals("g0", guidAt(list, 11));
    }
}
