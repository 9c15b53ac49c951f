/*
 * Outbound Netty encoder that only logs and always returns msg unchanged. A ProtocolFactory logs
 * its command at info level; for SEND_MSG_REQ it also logs, at debug level, each message detail's
 * name and attachment count and each receiver's name. A ProtocolMessage logs a warning, and any
 * other type passes without logging.
 */
package com.belreno.mobile.protocol;

import org.jboss.netty.channel.Channel;
import org.jboss.netty.channel.ChannelHandlerContext;
import org.jboss.netty.handler.codec.oneone.OneToOneEncoder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WriteLogEncoder extends OneToOneEncoder {
    
    private final Logger logger = LoggerFactory.getLogger("NETWK");
    
    @Override
    protected Object encode(ChannelHandlerContext ctx, Channel channel,
            Object msg) {
        if (msg instanceof ProtocolFactory) {
            
            ProtocolFactory factory = (ProtocolFactory) msg;
            logger.info("writing data {} to mobile front.", factory.getCommand());
            // Only SEND_MSG_REQ gets per-message detail; every other command logs just the info
            // line above.
            if (factory.getCommand() == Command.SEND_MSG_REQ) {
                for (MessageDetail msgDetail : factory.getSendMsgReq().getMsgList()) {
                    logger.debug("msg guid is " + msgDetail.getName() + ", receivers count is " + msgDetail.getAttachmentCount());
                    for (Receiver receiver : msgDetail.getAttachmentList()) {
                        logger.debug("receiver is " + receiver.getName());
                    }
                }
                
            }
        } else if (msg instanceof ProtocolMessage) {
            ProtocolMessage message = (ProtocolMessage) msg;
            logger.warn("writing data {} to mobile front, but data was from builder, please check code", message.getCommand());
        }
        return msg;
    }
}
