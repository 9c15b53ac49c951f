/*
 * Netty OneToOneEncoder that frames outbound ChannelBuffers in the format CompressedFrameDecoder
 * reads, each behind a 4-byte little-endian length header. Payloads larger than threshold bytes
 * are deflated, and their header carries the compressed length ORed with COMPRESSION_FLAG. Smaller
 * payloads are sent unchanged behind a plain length header. Messages of any other type pass
 * through untouched.
 */
package com.belreno.mobile.protocol;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.DeflaterOutputStream;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBufferFactory;
import org.jboss.netty.buffer.ChannelBuffers;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CompressedFrameEncoder extends OneToOneEncoder {
    
    /**
     * Bit 31 of the header value, which CompressedFrameDecoder also tests; payload lengths must
     * stay below 2^31 so they never overlap this bit.
     */
    public static int COMPRESSION_FLAG = 0x80000000;
    
    /**
     * Size limit in bytes: a 128-byte payload is sent uncompressed, while a 129-byte payload is
     * deflated.
     */
    public static int threshold = 128;
    
    private final Logger logger = LoggerFactory.getLogger("NETWK");
    
    @Override
    protected Object encode(ChannelHandlerContext ctx, Channel channel,
            Object msg) throws IOException {
        if (msg instanceof ChannelBuffer) {
            
            ChannelBufferFactory factory = channel.getConfig().getBufferFactory();
            ChannelBuffer stuff = (ChannelBuffer) msg;
            
            int stuffSize = stuff.readableBytes();
            
            if (stuffSize > threshold) {
            
                // Reading all the bytes consumes the input buffer, so stuff is not used again in
                // this branch.
                byte[] bytes = stuff.readBytes(stuffSize).array();
                byte[] compressed = deflate(bytes);
                
                logger.debug("uncompressed size is " + bytes.length + ", compressed size is " + compressed.length);
                
                // Example: 40 compressed bytes give 0x80000028, which is written as 0x28 0x00 0x00
                // 0x80.
                int compressedSize = (COMPRESSION_FLAG | compressed.length);
                ChannelBuffer frameHeader = factory.getBuffer(stuff.order(), 4);
                // prepend the length of bytes with a flag that indicates the data is compressed
                frameHeader.writeBytes(intToBytes(compressedSize));
                
                ChannelBuffer compressedBuffer = factory.getBuffer(stuff.order(), compressed.length);
                compressedBuffer.writeBytes(compressed);
                msg = ChannelBuffers.wrappedBuffer(frameHeader, compressedBuffer);
            
            } else {
                
                ChannelBuffer frameHeader = factory.getBuffer(stuff.order(), 4);
                // the data doesn't need to be compressed
                frameHeader.writeBytes(intToBytes(stuffSize));
                // The original buffer is placed behind the header without copying its bytes.
                msg = ChannelBuffers.wrappedBuffer(frameHeader, stuff);
            }
        }
        return msg;
    }
    
    // little-endian
    private byte[] intToBytes(int value) {
        
        byte[] dst = new byte[4];
        
        // Byte i takes bits 8i to 8i+7, lowest first, matching the way the decoder assembles the
        // header.
        for(int i = 0; i < 4; i++) {
            
            dst[0 + i] = (byte)((value >> (i * 8)) & 0xff);
        }
        
        return dst;
    }
    
    private byte[] deflate(byte[] src) throws IOException {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        
        DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(byteArrayOutputStream);

        deflaterOutputStream.write(src, 0, src.length);

        // finish() flushes the remaining compressed data into the byte stream without closing it,
        // so toByteArray returns the complete zlib stream.
        deflaterOutputStream.finish();

        byte[] dst = byteArrayOutputStream.toByteArray();

        byteArrayOutputStream.close();

        return dst;
    }

}
