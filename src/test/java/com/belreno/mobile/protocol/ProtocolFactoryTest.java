/*
 * Round-trips the protocol envelope and its payloads through toByteArray and parseFrom. It also
 * checks that required fields are enforced both when building and when parsing, and that the
 * pipeline's codec pieces hand back byte-identical messages. login and detail build shared
 * fixtures: a login request, and a message entry with optional receivers. Several getters read
 * values back under names that differ from the setters that wrote them, so each assertion pairs a
 * setter's value with the getter that returns it.
 */
package com.belreno.mobile.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.handler.codec.embedder.DecoderEmbedder;
import org.jboss.netty.handler.codec.embedder.EncoderEmbedder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope and its payloads through the protobuf stand-in, and through the pipeline's codec pieces. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolFactoryTest {

    private static ProtocolFactory login() {
        ProtocolMessage m = ProtocolFactory.createMessage();
        m.setCommand(Command.LOGIN_REQ);
        // Each of these values comes back from the getter of the same name. osVersion is left
        // unset so that hasOsVersion can be checked as false.
        m.setPayload(ClientInfo.newBuilder().setClientType(42).setClientVersion("alice").setDeviceId("pw")
                .setDeviceModel("imei-1").setChannel("android"));
        // Building the message yields a ProtocolFactory, the envelope type that the tests parse
        // back.
        return m.build();
    }

    private static MessageDetailBuilder detail(String guid, String... receivers) {
        // In the parsed entry these values come back under other getters: the guid from getName,
        // setBody's value from getTitle, setTitle's value from getBody, the subject from getLink
        // and the timestamp from getPriority.
        MessageDetailBuilder d = MessageDetail.newBuilder().setGuid(guid).setBody("session").setTitle("alice")
                .setSubject("hello " + guid).setTimestamp(1700000000);
        for (String r : receivers)
            d.addReceiver(Receiver.newBuilder().setName(r).setType(ReceiverType.RECEIVER));
        return d;
    }

    @Test
    public void loginRequestEncodesAndDecodes() throws Exception {
        ProtocolFactory back = ProtocolFactory.parseFrom(login().toByteArray());
        assertSame(Command.LOGIN_REQ, back.getCommand());
        ClientInfo ci = back.getLoginReq();
        assertEquals(42, ci.getClientType());
        assertEquals("alice", ci.getClientVersion());
        assertEquals("pw", ci.getDeviceId());
        assertEquals("imei-1", ci.getDeviceModel());
        assertFalse(ci.hasOsVersion());
        assertEquals("android", ci.getChannel());
    }

    @Test
    public void receivedMessagesWithReceiversAndMediaEncodeAndDecode() throws Exception {
        // After parsing, the media item is read with getExtra and its size with getWidth.
        MediaItemBuilder media = MediaItem.newBuilder().setType(MediaType.AUDIO).setName("a.amr").setPath("/f")
                .setExtra("key").setSize(2048);
        ProtocolMessage m = ProtocolFactory.createMessage();
        m.setCommand(Command.RECV_MSG_REQ);
        // The first entry has two receivers and media; the second has neither, which checks that
        // absent repeated and optional fields come back empty.
        m.setPayload(EntryList.newBuilder().addItem(detail("g1", "bob", "carol").setMedia(media)).addItem(detail("g2")));
        ProtocolFactory back = ProtocolFactory.parseFrom(m.build().toByteArray());

        assertSame(Command.RECV_MSG_REQ, back.getCommand());
        EntryList list = back.getEntryList();
        assertEquals(2, list.getItemsCount());
        MessageDetail first = list.getItemsList().get(0);
        assertEquals("g1", first.getName());
        assertEquals("session", first.getTitle());
        assertEquals("alice", first.getBody());
        assertEquals("hello g1", first.getLink());
        assertEquals(1700000000, first.getPriority());
        assertEquals(2, first.getAttachmentCount());
        assertEquals("carol", first.getAttachmentList().get(1).getName());
        assertSame(ReceiverType.RECEIVER, first.getAttachmentList().get(1).getType());
        MediaItem mi = first.getExtra();
        assertSame(MediaType.AUDIO, mi.getType());
        assertEquals("a.amr", mi.getName());
        assertEquals("/f", mi.getPath());
        assertEquals("key", mi.getExtra());
        assertEquals(2048, mi.getWidth());
        MessageDetail second = list.getItemsList().get(1);
        assertEquals("g2", second.getName());
        assertEquals(0, second.getAttachmentCount());
        assertFalse(second.hasExtra());
    }

    @Test
    public void missingRequiredFieldIsRefused() throws Exception {
        try {
            // build must throw a RuntimeException because the required fields deviceId and
            // deviceModel are not set.
            ClientInfo.newBuilder().setClientType(1).setClientVersion("alice").build();
            fail("built without deviceId/deviceModel");
        } catch (RuntimeException expected) {
        }
        // the same gap on the parsing side: a Link without its required type
        byte[] partial = com.google.a.f.a(new byte[] {10, 1, 'x'}).b();
        try {
            // Parsing must throw com.google.a.dw, since the required type field is absent.
            Link.parseFrom(com.google.a.f.a(partial));
            fail("parsed without type");
        } catch (com.google.a.dw expected) {
        }
    }

    @Test
    public void descriptorInitializerRunsFromTheOuterClass() {
        assertNotNull(ProtoOuterClass.getDescriptor());
        assertNotNull(ProtoOuterClass.accessorTable80); // the envelope's table, set by DescriptorInitializer
    }

    @Test
    public void pipelineCodecPiecesCarryTheSameMessage() {
        ProtocolFactory sent = login();
        // The login envelope is offered to the encoder embedder, and its single output buffer is
        // then fed to the decoder embedder built with ProtocolFactory.create().
        EncoderEmbedder<ChannelBuffer> enc = new EncoderEmbedder<ChannelBuffer>(new org.jboss.netty.c.a.c.b());
        enc.offer(sent);
        DecoderEmbedder<ProtocolFactory> dec = new DecoderEmbedder<ProtocolFactory>(
                new org.jboss.netty.c.a.c.a_2(ProtocolFactory.create()));
        dec.offer(enc.poll());
        ProtocolFactory got = dec.poll();
        assertSame(Command.LOGIN_REQ, got.getCommand());
        assertEquals("imei-1", got.getLoginReq().getDeviceModel());
        // Comparing the printed byte lists shows both arrays when the test fails; equal bytes mean
        // nothing was lost or changed on the way through.
        assertEquals(java.util.Arrays.toString(sent.toByteArray()), java.util.Arrays.toString(got.toByteArray()));
    }
}
