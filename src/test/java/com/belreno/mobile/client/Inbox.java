/*
 * Feeds server data into the app's NetworkClient without a socket. wire hand-encodes protobuf
 * fields so test data can be written as field numbers and values. users turns those bytes into an
 * org directory and passes it to onOrgUserListAck. message builds one chat packet and hands it to
 * a ChatMsgHandler together with a channel proxy. Both go through client(), which marks the app
 * started and fetches the client from ServiceManager. Call users before message, since it sets the
 * rtx number that decides which ChatDatabase files are used.
 */
package com.belreno.mobile.client;

import com.belreno.mobile.App;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.UserDirectory;
import com.belreno.service.ServiceManager;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;

import org.jboss.netty.channel.Channel;

/**
 * What the server sends, handed to the client's own handlers below the socket: the org user list (as the org sync
 * stores it) and a batch of received chat messages (ChatMsgHandler). Messages are built from their wire form.
 */
public class Inbox {
    /** (field number, Integer | String | byte[]) pairs; byte[] is a nested message. */
    public static byte[] wire(Object... fields) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Fields are read in pairs, so an odd count throws ArrayIndexOutOfBoundsException on
            // the last one; a value that is neither a String nor a byte[] must be an Integer, or
            // the cast throws ClassCastException.
            for (int i = 0; i < fields.length; i += 2) {
                int n = (Integer) fields[i];
                Object v = fields[i + 1];
                if (v instanceof String) out.writeString(n, (String) v);
                else if (v instanceof byte[]) out.writeByteArray(n, (byte[]) v);
                else out.writeUInt32(n, (Integer) v);
            }
            // CodedOutputStream buffers its writes; without flush the returned array could be
            // short or empty.
            out.flush();
            return bytes.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static NetworkClient client() {
        App.started = true; // the account is empty: no login is tried, nothing is dialled
        return ServiceManager.getInstance().getImManager();
    }

    /**
     * Incremented before use, so the first users call sets 101 and every later call in the same
     * JVM gets a new number.
     */
    private static int rtxNumber = 100;

    /**
     * Users (account, name pairs) of department 5 "Sales", as the org user list ack brings them. Starts a new rtx
     * number, so that ChatDatabase (a static that outlives each test) opens fresh files.
     */
    public static void users(String... accountsAndNames) throws Exception {
        com.belreno.model.UserAccount.getInstance().setRtxNumber(++rtxNumber);
        ByteArrayOutputStream dir = new ByteArrayOutputStream();
        // Field 2 wraps department 5 named Sales; each user then adds a field 3 entry pairing
        // department 5 with the account and a field 4 entry pairing the account with its display
        // name.
        dir.write(wire(2, wire(1, 5, 2, "Sales")));
        for (int i = 0; i < accountsAndNames.length; i += 2) {
            dir.write(wire(3, wire(1, 5, 2, accountsAndNames[i])));
            dir.write(wire(4, wire(1, accountsAndNames[i], 3, accountsAndNames[i + 1])));
        }
        client().onOrgUserListAck(UserDirectory.newBuilder().a(dir.toByteArray()).build(), 2, 0);
    }

    /** One unread chat message from one user to "me", sent at the given time. */
    public static void message(String guid, String from, String text, int sendTime) throws Exception {
        // The detail repeats the sender in two fields, carries the send time in seconds and nests
        // "me" as its receiver.
        byte[] detail = wire(1, guid, 2, from, 3, from, 4, text, 5, sendTime, 7, wire(1, "me"));
        ProtocolFactory packet = ProtocolFactory.parseFrom(wire(15, wire(1, detail)));
        Channel channel = (Channel) Proxy.newProxyInstance(Channel.class.getClassLoader(), new Class<?>[] { Channel.class },
                (p, m, a) -> null); // takes the ack
        new ChatMsgHandler(client()).handle(packet, channel);
    }
}
