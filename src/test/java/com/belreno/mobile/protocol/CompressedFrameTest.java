/*
 * Checks CompressedFrameEncoder and CompressedFrameDecoder against each other using Netty's
 * embedders, which push buffers through a single handler without a channel. encode and decode each
 * build a fresh embedder, offer one buffer and poll one result. The tests inspect the header bytes
 * of the encoded frame and compare the decoded body with the input.
 */
package com.belreno.mobile.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.handler.codec.embedder.DecoderEmbedder;
import org.jboss.netty.handler.codec.embedder.EncoderEmbedder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wire framing: a 4-byte little-endian length whose top bit says the body is deflated. */
@RunWith(RobolectricTestRunner.class)
public class CompressedFrameTest {

    private static ChannelBuffer encode(byte[] body) {
        EncoderEmbedder<ChannelBuffer> encoder = new EncoderEmbedder<ChannelBuffer>(new CompressedFrameEncoder());
        encoder.offer(ChannelBuffers.wrappedBuffer(body));
        return encoder.poll();
    }

    private static byte[] decode(ChannelBuffer frame) {
        DecoderEmbedder<ChannelBuffer> decoder = new DecoderEmbedder<ChannelBuffer>(new CompressedFrameDecoder());
        decoder.offer(frame);
        // poll returns null while the decoder holds an incomplete frame, which would throw on the
        // next line, so decode is only called with whole frames.
        ChannelBuffer out = decoder.poll();
        byte[] bytes = new byte[out.readableBytes()];
        out.readBytes(bytes);
        return bytes;
    }

    @Test
    public void smallBodyTravelsPlainAndComesBack() {
        byte[] body = "hello".getBytes();
        ChannelBuffer frame = encode(body);
        // "hello" is 5 bytes, so the frame is 9: a 4-byte header followed by the body unchanged.
        assertEquals(4 + body.length, frame.readableBytes());
        // Little-endian puts the low byte of the length first, so byte 0 is 5 for this body.
        assertEquals(body.length, frame.getByte(0));
        // Byte 3 is the high byte, and its top bit is the compression flag, which is clear for
        // this body.
        assertEquals(0, frame.getByte(3) & 0x80);
        assertArrayEquals(body, decode(frame));
    }

    @Test
    public void largeBodyIsDeflatedAndComesBack() {
        // 5000 repeated bytes deflate to far less than their size, so the frame is shorter than
        // the body even with its header.
        byte[] body = new byte[5000];
        Arrays.fill(body, (byte) 'x');
        ChannelBuffer frame = encode(body);
        assertTrue(frame.readableBytes() < body.length);
        assertEquals(0x80, frame.getByte(3) & 0x80);
        assertArrayEquals(body, decode(frame));
    }

    @Test
    public void partialFrameWaitsForTheRest() {
        ChannelBuffer frame = encode("hello world".getBytes());
        DecoderEmbedder<ChannelBuffer> decoder = new DecoderEmbedder<ChannelBuffer>(new CompressedFrameDecoder());
        // readBytes(6) takes the header and the start of the body and moves frame's reader index,
        // so the later offer of frame delivers only the rest.
        decoder.offer(frame.readBytes(6));
        assertNull(decoder.poll());
        decoder.offer(frame);
        // Once the rest arrives, the decoder emits the whole 11-byte body.
        assertEquals(11, decoder.poll().readableBytes());
    }
}
