/*
 * Exercises ChatDatabase, the singleton over the per-user IM, GROUP and ORG stores, on
 * Robolectric's application context. msg builds a Message2 whose sender, title and session title
 * all carry the peer name, and wire builds directory records from protobuf wire bytes. The first
 * test walks through messages, conversations, the org directory and favourites in order, each step
 * reading what the step before it wrote. The second test writes receipt and group rows straight
 * into the underlying tables with SQL, then checks that the purge and the contact clearing remove
 * them.
 */
package com.belreno.model.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belreno.mobile.App;
import com.belreno.mobile.protocol.CodedNameList;
import com.belreno.mobile.protocol.RequestInfo;
import com.belreno.mobile.protocol.UserDetail;
import com.belreno.model.ContentInfo;
import com.belreno.model.Conversation;
import com.belreno.model.Message2;
import com.belreno.model.ShareMessage;
import com.google.protobuf.CodedOutputStream;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One user's IM, GROUP and ORG files through ChatDatabase: messages, conversations, directory, favourites. */
@RunWith(RobolectricTestRunner.class)
public class ChatDatabaseTest {

    /**
     * The time in milliseconds becomes createTime, and getMessagesOf returns messages ordered by
     * it.
     */
    private static Message2 msg(String guid, String from, long time) {
        Message2 m = new Message2();
        m.setGuid(guid);
        Conversation sender = new Conversation();
        sender.setRawName(from);
        m.setSender(sender);
        m.setTitle(from);
        m.setBody("text " + guid);
        m.setCreateTime(new Timestamp(time));
        ContentInfo session = new ContentInfo();
        session.setTitle(from);
        m.setContent(session);
        return m;
    }

    private static List<String> guids(List<Message2> ms) {
        List<String> out = new ArrayList<String>();
        for (Message2 m : ms) out.add(m.getGuid());
        return out;
    }

    /** The protocol messages are built only from their wire form: (field number, int or String) pairs. */
    private static byte[] wire(Object... fields) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        for (int i = 0; i < fields.length; i += 2) {
            // Only String and Integer values are handled; any other type fails the Integer cast.
            if (fields[i + 1] instanceof String)
                out.writeString((Integer) fields[i], (String) fields[i + 1]);
            else
                out.writeUInt32((Integer) fields[i], (Integer) fields[i + 1]);
        }
        // CodedOutputStream buffers its writes, so the flush is needed before the array is taken.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void messagesConversationsDirectoryAndFavourites() throws Exception {
        // Set before getInstance, since Robolectric gives each test a new application object.
        App.appContext = RuntimeEnvironment.getApplication();
        ChatDatabase db = ChatDatabase.getInstance();

        // The messages are added out of time order (3000, 2000, 1000). getMessagesOf returns bob's
        // two oldest first, b1 at 1000 then b2 at 3000, and keeps carol's separate.
        db.addMessages(new ArrayList<Message2>(Arrays.asList(msg("b2", "bob", 3000), msg("c1", "carol", 2000), msg("b1", "bob", 1000))), true);
        assertEquals(Arrays.asList("b1", "b2"), guids(db.getMessagesOf("bob", 20)));
        assertEquals(Arrays.asList("c1"), guids(db.getMessagesOf("carol", 20)));

        List<ShareMessage> convs = db.getConversations();
        assertEquals(2, convs.size());
        // Bob's conversation is first, because its latest message, b2 at 3000, is newer than
        // carol's c1 at 2000.
        assertEquals("bob", convs.get(0).getRecipient());
        assertEquals("b2", convs.get(0).getPrimary().getGuid());
        assertEquals(1, convs.get(0).getStatus());

        // Clearing one conversation removes only that peer's messages, as carol's c1 still being
        // there shows.
        db.clearConversation("bob");
        assertEquals(0, db.getMessagesOf("bob", 20).size());
        assertEquals(Arrays.asList("c1"), guids(db.getMessagesOf("carol", 20)));

        db.refreshOrgMembers(2);
        // Department 5, named Sales, goes in as a RequestInfo record, followed by a CodedNameList
        // record for department 5 and then user dave with alias Dave D (field 3) as a UserDetail.
        // The reads below come after reloadOrgs(2).
        db.updateDepartments(Collections.singletonList(RequestInfo.newBuilder().a(wire(1, 5, 2, "Sales")).build()));
        db.saveDepartments(Collections.singletonList(CodedNameList.newBuilder().a(wire(1, 5, 2, "Dave")).build()));
        db.saveUsers(Collections.singletonList(UserDetail.newBuilder().a(wire(1, "dave", 3, "Dave D")).build()));
        db.reloadOrgs(2);
        assertEquals("Sales", db.getDepartment(5).getLabel());
        assertEquals("dave", db.getUsersByDept(5).get(0).getRawName());
        assertEquals("Dave D", db.getUserByAccount("dave").getAliasOrName());

        // Favourites are keyed by account name, and getFavoriteUsers returns dave's directory
        // entry saved above.
        db.addFavorite("dave");
        assertTrue(db.isFavorite("dave"));
        assertEquals("dave", db.getFavoriteUsers().get(0).getRawName());
        db.removeFavorite("dave");
        assertFalse(db.isFavorite("dave"));
    }

    @Test
    public void purgeDropsEveryReceiptAndGroupCleanupReadsTheGroupFile() {
        App.appContext = RuntimeEnvironment.getApplication();
        ChatDatabase db = ChatDatabase.getInstance();
        db.addMessages(new ArrayList<Message2>(Arrays.asList(msg("p1", "erin", 1000), msg("p2", "erin", 2000))), true);
        // One receipt row per message is inserted with raw SQL into the IM store, with status 0.
        for (String g : new String[] { "p1", "p2" })
            db.imCache.getDatabase().execSql("insert into t_receivers(msgGuid, receiver, status) values(?, 'x', 0)", new String[] { g });
        // hasMessagesAfter returns true here, and by the time it returns every receipt row is
        // gone, as the count of 0 shows.
        assertTrue(db.hasMessagesAfter(new java.util.Date(2000)));
        assertEquals(Integer.valueOf(0), db.imCache.getDatabase().queryInteger("select count(*) from t_receivers", null));

        for (String g : new String[] { "g1", "g2" })
            db.groupCache.getDatabase().execSql("insert into t_group(groupGuid, groupName, sessionId) values(?, 'team', 's')", new String[] { g });
        db.addMessages(new ArrayList<Message2>(Arrays.asList(msg("q1", "g1", 3000))), true);
        // After clearContacts, both the group rows and g1's message are gone.
        db.clearContacts();
        assertEquals(Integer.valueOf(0), db.groupCache.getDatabase().queryInteger("select count(*) from t_group", null));
        assertEquals(0, db.getMessagesOf("g1", 20).size());
    }
}
