/*
 * Runs a real ChatServer and its HttpSide on free ports, points the app's preferences and proxy at
 * them, and logs accounts in through ServiceManager to drive file traffic end to end. Covered are
 * album and camera images, a voice recording, multi-select through the gallery pickers, a
 * size-limit refusal, a share from another app, a failed upload resent from the menu, and the
 * in-app file browser. Results are checked on both sides: in ChatDatabase for the sender's
 * conversation, and in the server's private inbox map, read by reflection, for each recipient.
 * Teardown closes the chats opened during the test before it logs out and stops the HTTP side and
 * then the server.
 */
package com.belreno.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.provider.MediaStore.Images.Media;
import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belreno.activity.main_frame.MainActivity2;
import com.belreno.imagepicker.GalleryImagePicker;
import com.belreno.imagepicker.ImagePickerActivity;
import com.belreno.mobile.R;
import com.belreno.mobile.client.ChannelManager;
import com.belreno.mobile.client.StandIn;
import com.belreno.model.Message2;
import com.belreno.model.UserAccount;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.FileListener;
import com.belreno.service.ServiceManager;
import com.belreno.stub.server.ChatServer;
import com.belreno.stub.server.HttpSide;
import com.belreno.utils.FileUtils;
import com.belreno.utils.ServerConfig;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.LockSupport;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** Images and files: album pick sent and received, a group send, multi-pick, size limit, share-in, the file browser. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {
    private ChatServer server;
    private HttpSide http;
    private final List<ActivityController<ChatActivity>> chats = new ArrayList<>(); // closed after each test, as the app closes them

    @Before
    public void serve() throws Exception {
        // Adds the BC provider only when none is registered under that name, so the setup that
        // runs before every test never adds it twice.
        if (Security.getProvider("BC") == null) Security.addProvider(new BouncyCastleProvider());
        // Port 0 lets the server bind any free port, which port() reads back for the preferences
        // below.
        server = new ChatServer(0);
        server.start();
        http = new HttpSide(server, 0);
        http.start();
        // commit writes SERVERIP and SERVERPORT synchronously, so they are already stored when a
        // login reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.belreno.private", 0).edit()
                .putString("SERVERIP", "127.0.0.1").putString("SERVERPORT", String.valueOf(server.port())).commit();
        // File transfers go through the proxy setting, so it must name the HTTP side's port, not
        // the chat port.
        ServerConfig.setProxy("127.0.0.1", String.valueOf(http.port()));
    }

    @After
    public void stop() throws Exception {
        // Chats are closed first, while the account is still logged in, as the app closes them
        // before a logout.
        for (ActivityController<ChatActivity> c : chats) c.pause().stop().destroy();
        logout();
        // Puts the proxy back to an empty host and "5080", so no later test keeps pointing at this
        // test's stopped HTTP side.
        ServerConfig.setProxy("", "5080");
        http.stop();
        server.stop();
    }

    private static void login(String user) throws Exception {
        // The private static field is reset by reflection because it survives from the previous
        // login in the same JVM.
        java.lang.reflect.Field last = ServiceManager.class.getDeclaredField("lastUnreadSyncTime");
        last.setAccessible(true);
        last.setLong(null, 0); // a new account asks for its messages at once, not 5 s after the last one asked
        ServiceManager.getInstance().login(0, user, user + "123");
        // Waits for both a valid account and the online flag, then settles so the main-thread work
        // the login posted runs before the test goes on.
        StandIn.await(() -> UserAccount.getInstance().isValid() && ServerConfig.online);
        Screens.settle();
    }

    private static void logout() throws InterruptedException {
        // Logout is sent only while connected, so the teardown call after a test that already
        // logged out does nothing.
        if (ChannelManager.getInstance().isConnected()) {
            ServiceManager.getInstance().sendLogout();
            StandIn.await(() -> !ChannelManager.getInstance().isConnected());
        }
    }

    /** Opens the chat with this user as ChatStarter starts it. */
    private ChatActivity chatWith(String user) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter.startChatWith(host, user);
        // peek only looks, leaving the intent in place for getNextStartedActivity below to take.
        Screens.settle(() -> shadowOf(host).peekNextStartedActivity() != null); // the conversation is made on a thread
        return open(shadowOf(host).getNextStartedActivity());
    }

    private ChatActivity open(Intent intent) {
        // Each controller is recorded so teardown can close it, and it is set up before the settle
        // so its first load can run.
        chats.add(Robolectric.buildActivity(ChatActivity.class, intent).setup());
        Screens.settle();
        return chats.get(chats.size() - 1).get();
    }

    private static List<Message2> messages(ChatActivity chat) {
        // Reads up to 30 messages of the chat's conversation from the database, not from the
        // screen, so both stored and sent state can be checked.
        return ChatDatabase.getInstance().getMessagesOf(chat.conversationGuid, 30);
    }

    @Test
    public void albumImageIsUploadedAndTheOtherAccountDownloadsTheSameBytes() throws Exception {
        login("alice");
        ChatActivity chat = chatWith("bob");
        byte[] bytes = { 1, 2, 3, 4, 5 };
        pickFromAlbum(chat, bytes);
        StandIn.await(() -> messages(chat).size() == 1 && inbox("bob").size() == 1); // shown here, sent to bob
        // Alice logs out before bob logs in, since both go through the same ServiceManager
        // singleton.
        logout();

        login("bob");
        ChatActivity received = chatWith("alice");
        StandIn.await(() -> !messages(received).isEmpty());
        Message2 m = messages(received).get(0);
        assertEquals(1, m.getAttachment().getType()); // an image, fetched as soon as its row shows
        // The message row is stored before its download finishes, so the wait is on the file's
        // length reaching the 5 sent bytes, and only then are the bytes compared.
        StandIn.await(() -> new File(messages(received).get(0).getBody()).length() == bytes.length);
        assertArrayEquals(bytes, Files.readAllBytes(new File(messages(received).get(0).getBody()).toPath()));

        assertTrue(ChatActivityTest.menu(received, 7, messages(received).get(0).getBody())); // MENU_SAVE_TO_PHOTO
        ContentResolver media = received.getContentResolver();
        // Polls the media store until its first image row's content equals the sent bytes; an
        // IOException while the image is still being written counts as not yet.
        StandIn.await(() -> {
            try (Cursor row = media.query(Media.EXTERNAL_CONTENT_URI, new String[] { Media._ID }, null, null, null)) {
                return row.moveToFirst() && Arrays.equals(bytes,
                        media.openInputStream(ContentUris.withAppendedId(Media.EXTERNAL_CONTENT_URI, row.getLong(0))).readAllBytes());
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    /** The gallery's answer to request 1002: an image with these bytes. */
    private static void pickFromAlbum(ChatActivity chat, byte[] bytes) throws Exception {
        File img = File.createTempFile("pic", ".png");
        Files.write(img.toPath(), bytes);
        Uri uri = Uri.parse("content://gallery.test/images/7");
        // The cursor reports column 0 for any name and always returns the temp file's path, so
        // whatever column the chat asks for it gets that file.
        shadowOf(chat.getContentResolver()).setCursor(uri, new BaseCursor() {
            public int getColumnIndexOrThrow(String c) { return 0; }
            public boolean moveToFirst() { return true; }
            public String getString(int i) { return img.getPath(); }
            public void close() { }
        });
        // Calls the chat's onActivityResult directly with request code 1002 and the gallery uri as
        // the data.
        shadowOf(chat).callOnActivityResult(1002, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void aFailedUploadIsMarkedAndResentFromTheMenu() throws Exception {
        login("alice");
        ChatActivity chat = chatWith("bob");
        // Only the HTTP side is stopped: the chat connection stays up, so the message is still
        // stored and only its upload fails.
        http.stop(); // the upload finds no HTTP side
        // Off the main thread the listener returns at once; on it, it spins for at most 10 s while
        // getCount() is 0 and then parks another 200 ms.
        FileListener slowNotice = file -> { // the send's notice to the open chats (main thread) lasts till the upload failed
            if (Looper.myLooper() != Looper.getMainLooper()) return;
            for (long end = System.nanoTime() + 10_000_000_000L; file.getCount() == 0 && System.nanoTime() < end; ) Thread.yield();
            LockSupport.parkNanos(200_000_000L); // and its failure notice came meanwhile
        };
        ServiceManager.getInstance().getRecordCache().addListener(slowNotice);
        pickFromAlbum(chat, new byte[] { 7, 7 });
        StandIn.await(() -> messages(chat).size() == 1 && messages(chat).get(0).getPriority() == 2); // stored as failed
        // The listener is removed before the chat closes, so it cannot hold up any later
        // main-thread notice.
        ServiceManager.getInstance().getRecordCache().removeListener(slowNotice);
        // Removing the controller from the list also keeps teardown from closing it a second time.
        chats.remove(0).pause().stop().destroy();
        ChatActivity reopened = chatWith("bob"); // the open list keeps its row's state; the next opening shows the stored one
        StandIn.await(() -> reopened.messageList.size() == 1);
        String body = reopened.messageList.get(0).getBody();
        assertEquals(View.VISIBLE, ChatActivityTest.row(reopened, body).findViewById(R.id.failed_warning_icon).getVisibility());
        // The failed upload sent bob nothing, so the resend below is what reaches him.
        assertTrue(inbox("bob").isEmpty());

        // A new HttpSide is started on a new free port, so the proxy must be pointed at that port
        // before the resend.
        http = new HttpSide(server, 0);
        http.start();
        ServerConfig.setProxy("127.0.0.1", String.valueOf(http.port()));
        assertTrue(ChatActivityTest.menu(reopened, 4, body)); // MENU_ID_RESEND
        StandIn.await(() -> inbox("bob").size() == 1);
    }

    @Test
    public void aRecordedVoiceIsSentAsAnAudioFileToTheOtherAccount() throws Exception {
        // Storage is marked as mounted so that initDirectories and the recorder have a place to
        // write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils.initDirectories(); // the app's folders, as the splash screen makes them
        login("alice");
        ChatActivity chat = chatWith("bob");
        // A down press on the voice button starts recording, and the wait checks for both the file
        // path and the recording flag.
        chat.voiceHandleButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        StandIn.await(() -> chat.recordFilePath != null && chat.recordingFlag);
        // 6 + 32 * 60 = 1926 bytes: the six-byte header written below, then 60 blocks of 32 bytes
        // that each start with the same byte.
        byte[] amr = new byte[6 + 32 * 60]; // the host's recorder writes nothing: 60 frames of 20 ms in its place
        System.arraycopy("#!AMR\n".getBytes(), 0, amr, 0, 6);
        for (int i = 6; i < amr.length; i += 32) amr[i] = 0x3c;
        Files.write(chat.recordFile.toPath(), amr);
        // Releasing the button ends the recording, and the file is sent with the bytes written
        // above.
        chat.voiceHandleButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        StandIn.await(() -> messages(chat).size() == 1 && inbox("bob").size() == 1);
        assertEquals(3, messages(chat).get(0).getAttachment().getType()); // an audio file message
        // The first element of bob's inbox entry is the MessageDetail; ISO-8859-1 maps each byte
        // to one char, so the file name can be found inside its encoded bytes.
        byte[] sent = ((com.belreno.mobile.protocol.MessageDetail) ((Object[]) inbox("bob").values().iterator().next())[0]).toByteArray();
        assertTrue(new String(sent, "ISO-8859-1").contains(chat.recordFileName)); // bob's message names the uploaded recording

        // a tap on the bubble plays it on the speaker; the message menu moves it to the earpiece and back
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1200, 0));
        StandIn.await(() -> chat.messageList.size() == 1);
        String body = chat.messageList.get(0).getBody();
        ChatActivityTest.row(chat, body).findViewById(R.id.conv_msg_content).performClick();
        // audioPlayer is private, so it is read by reflection to check that the tap started
        // playback.
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(chat, "audioPlayer")).isPlaying());
        AudioManager audio = (AudioManager) chat.getSystemService(Activity.AUDIO_SERVICE);
        assertTrue(audio.isSpeakerphoneOn());
        assertTrue(ChatActivityTest.menu(chat, 3, body)); // MENU_ID_RELASE: the earpiece
        assertEquals(false, audio.isSpeakerphoneOn());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        assertTrue(ChatActivityTest.menu(chat, 2, body)); // MENU_ID_CALLIN: the speaker again
        assertTrue(audio.isSpeakerphoneOn());
    }

    /** Clicks the chat's attachment grid entry with this name (image-by-photo, image-by-file, file). */
    private static Intent attach(ChatActivity chat, String entry) {
        // Clicks every grid entry whose "ename" matches, then peeks at the activity started for a
        // result without consuming it, so receiveResult can later match that intent to its request
        // code.
        for (int i = 0; i < chat.fileGrid0.getCount(); i++)
            if (entry.equals(((Map<?, ?>) chat.fileGrid0.getItemAtPosition(i)).get("ename")))
                chat.fileGrid0.performItemClick(null, i, i);
        return shadowOf(chat).peekNextStartedActivityForResult().intent;
    }

    @Test
    public void aCameraPhotoSentToAGroupReachesItsOtherMembers() throws Exception {
        login("alice");
        StandIn.await(() -> ChatDatabase.getInstance().getContact("g-sales") != null); // alice's groups, synced at login
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChatStarter.startSingleChat(host, "g-sales");
        Screens.settle(() -> shadowOf(host).peekNextStartedActivity() != null);
        ChatActivity chat = open(shadowOf(host).getNextStartedActivity());
        Intent camera = attach(chat, "image-by-photo");
        // The camera intent's EXTRA_OUTPUT names the file the photo must be written to, and the
        // test writes two bytes there as the camera would.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(Environment.getExternalStorageDirectory(), photo.getParentFile()); // inside the storage folder
        Files.write(photo.toPath(), new byte[] { 9, 8 });
        // receiveResult looks up the request code that the camera intent was started with and
        // passes the result to the chat.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
        StandIn.await(() -> inbox("bob").size() == 1 && inbox("dave").size() == 1); // g-sales: alice, bob, dave
        // Carol is not in g-sales, so she must get nothing, and the group conversation holds the
        // single stored message.
        assertTrue(inbox("carol").isEmpty());
        assertEquals(1, messages(chat).size());
    }

    @Test
    public void imagesPickedInTheGalleryAreAllSent() throws Exception {
        login("alice");
        ChatActivity chat = chatWith("bob");
        ContentResolver media = chat.getContentResolver();
        for (int i = 0; i < 2; i++) { // two photos in the media store's camera bucket
            ContentValues photo = new ContentValues();
            photo.put(Media.DISPLAY_NAME, "p.png");
            photo.put(Media.MIME_TYPE, "image/png");
            photo.put(Media.RELATIVE_PATH, "DCIM/Camera");
            photo.put(Media.BUCKET_ID, "7");
            // Querying DATA on the inserted row gives the path the media store assigned; its
            // folder is created and one byte is written there, 0 and then 1, so the two images
            // differ.
            try (Cursor row = media.query(media.insert(Media.EXTERNAL_CONTENT_URI, photo), new String[] { Media.DATA }, null, null, null)) {
                row.moveToFirst();
                File file = new File(row.getString(0));
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), new byte[] { (byte) i });
            }
        }
        Intent pick = attach(chat, "image-by-file");
        ImagePickerActivity albums = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        ((GridView) albums.findViewById(R.id.gridView)).performItemClick(null, 0, 0); // the one bucket
        // The bucket's picker is started by the albums screen, so its intent is taken from that
        // activity, not from the chat.
        Intent bucket = shadowOf(albums).peekNextStartedActivityForResult().intent;
        GalleryImagePicker gallery = Robolectric.buildActivity(GalleryImagePicker.class, bucket).setup().get();
        GridView images = (GridView) gallery.findViewById(R.id.gridView);
        // Positions 0 and 1 select both images, and the Done menu item returns them as the
        // gallery's result.
        images.performItemClick(null, 0, 0);
        images.performItemClick(null, 1, 1);
        shadowOf(gallery).clickMenuItem(R.id.actionDoneSelect);
        // Results are passed back by hand, gallery to albums and then albums to chat, since no
        // real activity stack carries them.
        shadowOf(albums).receiveResult(bucket, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        assertTrue(albums.isFinishing());
        shadowOf(chat).receiveResult(pick, shadowOf(albums).getResultCode(), shadowOf(albums).getResultIntent());
        StandIn.await(() -> messages(chat).size() == 2 && inbox("bob").size() == 2);
    }

    @Test
    public void aFileOverTheRightsLimitIsRefusedWithTheLimit() throws Exception {
        login("alice");
        ChatActivity chat = chatWith("bob");
        File big = File.createTempFile("big", ".zip");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // The file is one byte over the account's own limit, so it is refused by at most a
            // single byte.
            f.setLength(UserAccount.getInstance().getSendFileLimit() + 1);
        }
        // Request code 1003 carries the chosen file as filePath and fileName extras rather than as
        // a uri.
        shadowOf(chat).callOnActivityResult(1003, Activity.RESULT_OK,
                new Intent().putExtra("filePath", big.getPath()).putExtra("fileName", big.getName()));
        // The expected toast is the resource text with %1 replaced by "10485760", the limit as the
        // test expects it to be printed.
        String refused = chat.getString(R.string.str_send_file_Max_limit).replace("%1", "10485760");
        StandIn.await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // Settling after the toast lets any late work run, so the empty checks below prove nothing
        // was stored or sent.
        Screens.settle();
        assertTrue(messages(chat).isEmpty());
        assertTrue(inbox("bob").isEmpty());
    }

    @Test
    public void aFileSharedFromAnotherAppIsSentToTheChosenChat() throws Exception {
        login("alice");
        chatWith("bob"); // still open behind: it hears the upload too
        File doc = File.createTempFile("notes", ".txt");
        Files.write(doc.toPath(), "shared".getBytes());
        // Storage must be mounted before the splash screen takes the shared stream.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(doc));
        Activity splash = Robolectric.buildActivity(SplashActivity.class, send).setup().get();
        // The splash screen hands the share on to MainActivity2, which sets the static shareMode
        // flag that the chat then reads.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity2.class.getName(), next.getComponent().getClassName());
        MainActivity2 main = Robolectric.buildActivity(MainActivity2.class, next).setup().get();
        assertTrue(MainActivity2.shareMode);

        ChatStarter.startChatWith(main, "bob"); // the conversation chosen on the main screen
        Screens.settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        open(shadowOf(main).getNextStartedActivity());
        AlertDialog confirm = Screens.dialog(main.getString(R.string.str_uploadFile_confirm)); // the org sync's progress can show after it
        // Confirming the dialog is what starts the upload of the shared file.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> inbox("bob").size() == 1);
        Screens.settle();
        // The count is checked again after a settle, so a second send arriving late would still
        // fail the test.
        assertEquals(1, inbox("bob").size()); // sent once
    }

    @Test
    public void theFileBrowserListsAFolderAndGoesUpToItsParent() throws Exception {
        // The browser's home folder is the app's FILE_DIR, holding one file and one subfolder with
        // its own file.
        File home = new File(FileUtils.resolvePath(FileUtils.FILE_DIR));
        new File(home, "inner").mkdirs();
        Files.write(new File(home, "a.txt").toPath(), new byte[1]);
        Files.write(new File(home, "inner/b.txt").toPath(), new byte[1]);
        FileManageMainActivity files = Robolectric.buildActivity(FileManageMainActivity.class).setup().get();
        ListView root = (ListView) files.findViewById(R.id.file_list);
        // Folders are listed with a trailing slash, which is how "inner/" is told apart from a
        // file.
        assertTrue(Screens.texts(root).containsAll(List.of("inner/", "a.txt")));

        shadowOf(root).clickFirstItemContainingText("inner/");
        StandIn.await(() -> Screens.texts(root).equals(List.of("b.txt")));
        files.findViewById(R.id.file_parent_dir).performClick();
        StandIn.await(() -> Screens.texts(root).containsAll(List.of("inner/", "a.txt")));
        // Going up from the subfolder returns to the home path shown in the header.
        assertEquals(home.getPath(), ((TextView) files.findViewById(R.id.file_current_path)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private Map<String, ?> inbox(String user) {
        try {
            Field f = ChatServer.class.getDeclaredField("inbox");
            f.setAccessible(true);
            return ((Map<String, Map<String, ?>>) f.get(server)).getOrDefault(user, Map.of());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
