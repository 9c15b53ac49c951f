/*
 * Sends text between accounts through a StandIn server and checks what lands in ChatDatabase. The
 * offline test logs alice in, opens a group chat with bob without a screen, sends and logs out. It
 * then logs bob in on the same client and waits for the message to be fetched. The online test
 * logs bob into the app and carol in through a Peer, a second client on its own socket that the
 * test drives directly with protocol messages.
 */
package com.belreno.mobile.client;

import static org.junit.Assert.assertEquals;

import com.belreno.activity.ChatOpener;
import com.belreno.activity.ChatStarter;
import com.belreno.mobile.App;
import com.belreno.mobile.protocol.ClientInfo;
import com.belreno.mobile.protocol.Command;
import com.belreno.mobile.protocol.CompressedFrameDecoder;
import com.belreno.mobile.protocol.CompressedFrameEncoder;
import com.belreno.mobile.protocol.LoginResult;
import com.belreno.mobile.protocol.MessageDetail;
import com.belreno.mobile.protocol.MessageDetailBatch;
import com.belreno.mobile.protocol.MessageDetailBuilder;
import com.belreno.mobile.protocol.Payload;
import com.belreno.mobile.protocol.PayloadBuilder;
import com.belreno.mobile.protocol.ProtocolFactory;
import com.belreno.mobile.protocol.ProtocolMessage;
import com.belreno.mobile.protocol.Receiver;
import com.belreno.mobile.protocol.ReceiverType;
import com.belreno.mobile.protocol.RsaCipher;
import com.belreno.model.Message2;
import com.belreno.model.ShareMessage;
import com.belreno.model.cache.ChatDatabase;
import com.belreno.service.ServiceManager;
import com.belreno.utils.AppUtils;
import com.belreno.utils.Rc4Cipher;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jboss.netty.bootstrap.ClientBootstrap;
import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.channel.Channels;
import org.jboss.netty.channel.MessageEvent;
import org.jboss.netty.channel.SimpleChannelHandler;
import org.jboss.netty.channel.socket.oio.OioClientSocketChannelFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A text message between two accounts of the stand-in's data file, through the app's own client. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private StandIn server;

    @Before
    public void start() throws Exception {
        server = new StandIn();
    }

    @After
    public void stop() throws Exception {
        server.stop();
    }

    /** The message with this text in the logged-in account's conversation with the given member. */
    private static Message2 messageWith(String member, String text) {
        // Searches only conversations whose receivers include member, and in each only what
        // getMessagesOf returns for the argument 10; returns null when no body matches.
        ChatDatabase db = ChatDatabase.getInstance();
        for (ShareMessage c : db.getConversations())
            if (db.getConversationReceivers(c.getRecipient()).contains(member))
                for (Message2 m : db.getMessagesOf(c.getRecipient(), 10))
                    if (text.equals(m.getBody())) return m;
        return null;
    }

    @Test
    public void textSentWhileTheReceiverIsOfflineArrivesAtItsNextLogin() throws Exception {
        assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1001, "alice", "alice123"));
        long aliceIn = System.currentTimeMillis();
        ChatOpener chat = ChatStarter.startGroupChatSilently(App.appContext, List.of("bob")); // no chat screen
        // sendMsg below needs the chat's guid, so the test first waits for the opener to finish.
        StandIn.await(chat::isFinished);
        ServiceManager.getInstance().sendMsg(chat.getGuid(), "hello bob");
        StandIn.await(() -> messageWith("bob", "hello bob") != null);
        ServiceManager.getInstance().sendLogout();
        // Logout must complete before bob logs in on the same one-per-process client.
        StandIn.await(() -> !server.client.loggedIn);

        // Sleeps until 5.1 s after alice's login: if 3.2 s have passed it sleeps 1.9 s, and
        // Math.max keeps the sleep at zero once more time has gone.
        Thread.sleep(Math.max(0, aliceIn + 5100 - System.currentTimeMillis())); // GET_MSG_REQ goes out at most every 5 s
        assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1002, "bob", "bob123"));
        StandIn.await(() -> messageWith("alice", "hello bob") != null);
        assertEquals("alice", messageWith("alice", "hello bob").getSender().getKey());
    }

    @Test
    public void textFromAnotherAccountReachesTheLoggedInReceiverAtOnce() throws Exception {
        assertEquals(LoginResult.LOGIN_SUCCESS, server.login(1002, "bob", "bob123"));
        Peer carol = new Peer(server.chat.port());
        try {
            assertEquals(LoginResult.LOGIN_SUCCESS, carol.login(1003, "carol", "carol123"));
            // The text searched for later goes in the subject, while body holds another string;
            // the stored Message2 body must equal the subject.
            MessageDetailBuilder m = MessageDetail.newBuilder().setGuid(Message2.generateGuid()).setBody("conv-carol-bob")
                    .setTitle("carol").setSubject("are you there").setTimestamp(AppUtils.nowSeconds())
                    .addReceiver(Receiver.newBuilder().setName("bob").setType(ReceiverType.RECEIVER));
            carol.send(ProtocolFactory.createMessage().setCommand(Command.SEND_MSG_REQ)
                    .setPayload(MessageDetailBatch.newBuilder().addMessage(m).setCount(0)));
            StandIn.await(() -> messageWith("carol", "are you there") != null);
            Message2 got = messageWith("carol", "are you there");
            assertEquals("carol", got.getSender().getKey());
            // The stored session id is the sender's name, carol, not the body string sent on the
            // wire.
            assertEquals("carol", got.getSessionId());
        } finally {
            carol.channel.close().awaitUninterruptibly();
        }
    }

    /**
     * A second party on the wire (the app's client is one per process), built from the project's pipeline classes
     * as the stand-in builds its own: RC4 over the bytes once the CIPHER_ACK key is in, framing, protobuf codec.
     */
    static final class Peer extends SimpleChannelHandler {
        /**
         * Each peer has its own RSA pair: the public part goes out in CIPHER_REQ and the private
         * part decrypts the RC4 key that CIPHER_ACK brings.
         */
        final RsaCipher rsa = RsaCipher.create();
        /**
         * Every decoded message is queued, CIPHER_ACK included, and next takes them in arrival
         * order.
         */
        final LinkedBlockingQueue<ProtocolFactory> received = new LinkedBlockingQueue<>();
        final Channel channel;
        /**
         * Both stay null until CIPHER_ACK, so crypt passes bytes unchanged before the handshake;
         * there are two instances because each RC4 stream keeps its own position.
         */
        Rc4Cipher in, out;

        Peer(int port) {
            ClientBootstrap b = new ClientBootstrap(new OioClientSocketChannelFactory(Executors.newCachedThreadPool()));
            // The peer itself heads the pipeline, nearest the socket, so it decrypts raw bytes
            // before framing and encrypts after encoding; the last handler sees decoded
            // ProtocolFactory objects.
            b.setPipelineFactory(() -> Channels.pipeline(this, new CompressedFrameDecoder(), new CompressedFrameEncoder(),
                    new org.jboss.netty.c.a.c.a_2(ProtocolFactory.create()), new org.jboss.netty.c.a.c.b(),
                    new SimpleChannelHandler() {
                        @Override
                        public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
                            ProtocolFactory p = (ProtocolFactory) e.getMessage();
                            // The ciphers are installed before the ack is queued, so once login's
                            // next() returns, the following writes are already encrypted.
                            if (p.getCommand() == Command.CIPHER_ACK) {
                                byte[] key = rsa.decrypt(p.getSendResult().getData().b());
                                in = new Rc4Cipher(key);
                                out = new Rc4Cipher(key);
                            }
                            received.add(p);
                        }
                    }));
            // Blocks until the connect attempt completes.
            channel = b.connect(new InetSocketAddress("127.0.0.1", port)).awaitUninterruptibly().getChannel();
        }

        void send(ProtocolMessage m) {
            // Waiting on each write keeps messages leaving in call order.
            channel.write(m.build()).awaitUninterruptibly();
        }

        ProtocolFactory next() throws InterruptedException {
            // Returns null after 10 seconds without a message, which makes login's getLoginAck
            // call throw NullPointerException.
            return received.poll(10, TimeUnit.SECONDS);
        }

        /**
         * Sends CIPHER_REQ with the public exponent and modulus, then LOGIN_REQ with rtx, name and
         * password in the client type, version and device model fields, and returns the result of
         * the next reply.
         */
        LoginResult login(int rtx, String name, String password) throws InterruptedException {
            PayloadBuilder key = Payload.newBuilder().setExponent(com.google.a.f.a(rsa.getPublicKey().getPublicExponent().toByteArray()))
                    .setModulus(com.google.a.f.a(rsa.getPublicKey().getModulus().toByteArray()));
            send(ProtocolFactory.createMessage().setCommand(Command.CIPHER_REQ).setPayload(key));
            // The CIPHER_ACK is discarded here; the pipeline handler has already taken its key.
            next();
            send(ProtocolFactory.createMessage().setCommand(Command.LOGIN_REQ).setPayload(ClientInfo.newBuilder()
                    .setClientType(rtx).setClientVersion(name).setDeviceModel(password).setDeviceId("peer")));
            return next().getLoginAck().getResult();
        }

        @Override
        public void messageReceived(ChannelHandlerContext ctx, MessageEvent e) {
            // Decrypts incoming bytes with the in stream before the frame decoder sees them.
            Channels.fireMessageReceived(ctx, crypt(e.getMessage(), in));
        }

        @Override
        public void writeRequested(ChannelHandlerContext ctx, MessageEvent e) {
            Channels.write(ctx, e.getFuture(), crypt(e.getMessage(), out));
        }

        private static Object crypt(Object m, Rc4Cipher c) {
            if (c == null) return m;
            // Reads all readable bytes and crypts them in place; the result is a new buffer of the
            // same length.
            ChannelBuffer b = (ChannelBuffer) m;
            byte[] data = new byte[b.readableBytes()];
            b.readBytes(data);
            c.crypt(data);
            return ChannelBuffers.wrappedBuffer(data);
        }
    }
}
