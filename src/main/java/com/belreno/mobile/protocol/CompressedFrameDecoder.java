package com.belreno.mobile.protocol;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.InflaterInputStream;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.frame.FrameDecoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * the content of the received byte[] could be compressed or not
 * 
 * the first 4 bytes of the byte[] is the length of the rest byte[], and
 * the most significant bit of the first 4 bytes is a flag of compression
 *
 */
public class CompressedFrameDecoder extends FrameDecoder {
    
    private final Logger logger = LoggerFactory.getLogger("NETWK");
    
    /** Largest frame that inflate gives out; a frame that would inflate beyond it is refused. */
    private static final int MAX_INFLATED_SIZE = 32 * 1024 * 1024;

    @Override
    protected Object decode(ChannelHandlerContext ctx, Channel channel, ChannelBuffer buffer)
            throws IOException {
        
        buffer.markReaderIndex();
        
        if (buffer.readableBytes() < 4) {
            
            buffer.resetReaderIndex();
            
            // Not enough bytes received yet - return null.
            return null;
        }
        
        byte[] length = new byte[4];
        
        buffer.readBytes(length, 0, 4);
        
        // little-endian length header
        int frameLength = ((((int)length[0])&0xff) | ((((int)length[1]) << 8)&0xff00) |
            ((((int)length[2]) << 16)&0xff0000) | ((((int)length[3]) << 24)&0xff000000));
        
        int hightAndLow = (frameLength & CompressedFrameEncoder.COMPRESSION_FLAG);
        boolean isCompressed = (hightAndLow != 0);
        int inputLength = (frameLength & ~CompressedFrameEncoder.COMPRESSION_FLAG);
        
        if (buffer.readableBytes() < inputLength) {
            
            buffer.resetReaderIndex();
            
            // Not enough bytes received yet - return null.
            return null;
        }
        
        if (isCompressed) {
        
            byte[] dest = inflate(buffer.readBytes(inputLength).array());
            
            logger.debug("compressed size is " + inputLength + ", uncompressed size is " + dest.length);
            
            // the original data is compressed, need to uncompress it before using it
            ChannelBuffer uncompressed = channel.getConfig().getBufferFactory().getBuffer(buffer.order(), dest.length);
            uncompressed.writeBytes(dest);
            
            return uncompressed;
            
        } else {
            
            return buffer.readBytes(inputLength);
        }
        
    }
    
    private byte[] inflate(byte[] src) throws IOException {
        
        ByteArrayInputStream srcStream = new ByteArrayInputStream(src);
        
        InflaterInputStream inflaterStream = new InflaterInputStream(srcStream);
        
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        
        byte[] buf = new byte[256];
        
        while (true) {
            
            int numRead = inflaterStream.read(buf);
            
            if (numRead == -1) {
              
                break;
            }
            
            if (outputStream.size() + numRead > MAX_INFLATED_SIZE) {
                
                throw new IOException("inflated frame exceeds " + MAX_INFLATED_SIZE + " bytes");
            }
            
            outputStream.write(buf, 0, numRead);
            
        }

        return outputStream.toByteArray();
      }

}
