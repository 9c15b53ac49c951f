/*
 * Represents one message: its sender, recipients, body, attachment, raw payload and a list of
 * protocol Link parts, plus delivery bookkeeping such as retry counts, priority, mode and state.
 * Each new instance gets random lowercase UUIDs for guid and sessionId. toBytes and fromBytes turn
 * the Link list into a single byte string and back: each part is Base64-encoded and the parts are
 * joined with '#'. Most other members are accessors; a few normalize input, such as the range
 * check in setMsgType and the int-to-boolean mapping in setEnabled.
 */
package com.belreno.model;

import android.util.Base64;

import com.belreno.mobile.protocol.Link;
import com.belreno.utils.FileInfo;
import com.google.a.dw;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Message2 implements Serializable {
	private String guid = UUID.randomUUID().toString().toLowerCase();
	private String sessionId = UUID.randomUUID().toString().toLowerCase();
	private String title = "";
	private Conversation sender = new Conversation();
	private String body = "";
	private int msgType = 0;
	private Timestamp createTime;
	private int retryCount = 0;
	private int maxRetries = 0;
	private FileInfo attachment = null;
	private byte[] payload = null;
	private ContentInfo content = null;
	private long size;
	private List<Recipient> recipients = new ArrayList<Recipient>();
	private List<Link> encodedParts = new ArrayList<Link>();

	private int mode;
	private int priority;
	private boolean enabled = true;
	private int state = 0;

	public List<Link> getEncodedParts() {
		return encodedParts;
	}

	public void setEncodedParts(List<Link> encodedParts) {
		this.encodedParts = encodedParts;
	}

	public byte[] toBytes() {
		// Example: two parts whose Base64 texts are A and B give the bytes of "A#B". '#' is
		// outside the Base64 alphabet, so it can separate parts. An empty list gives an empty
		// array.
		StringBuilder sb = new StringBuilder();
		String encodedStr;
		for (int i = 0; i < encodedParts.size(); i++) {
			encodedStr = Base64.encodeToString(encodedParts.get(i).toByteArray(),
					Base64.DEFAULT);
			sb.append(encodedStr);
			if (i != encodedParts.size() - 1) {
				sb.append("#");
			}
		}
		return sb.toString().getBytes();
	}

	public void fromBytes(byte[] encodedBytes) {
		// Null or empty input leaves the current parts unchanged instead of clearing them.
		if (encodedBytes == null || encodedBytes.length == 0) {
			return;
		}
		if (encodedParts == null) {
			encodedParts = new ArrayList<Link>();
		}
		// Existing parts are replaced, not appended to.
		encodedParts.clear();
		// split drops trailing empty strings, so a trailing '#' adds no extra part.
		String[] encodedStrs = new String(encodedBytes).split("#");
		for (String encoded : encodedStrs) {
			try {
				encodedParts.add(Link.parseFrom(com.google.a.f.a(Base64.decode(
						encoded, Base64.DEFAULT))));
			} catch (dw e) {
				// A part that fails to decode or parse is logged and skipped. The list can then
				// hold fewer entries than there were '#'-separated pieces, and the caller gets no
				// error.
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Uses the same format as the default guid: a lowercase UUID without braces, unlike
	 * ContentInfo.generateId.
	 */
	public static String generateGuid() {
		return UUID.randomUUID().toString().toLowerCase();
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int type) {
		// Accepts 0 through 5 inclusive. For example, 6 or -1 throws IllegalArgumentException and
		// keeps the old type.
		if (type < 0 || type > 5) {
			throw new IllegalArgumentException("wrong ordinal msg type");
		}
		this.msgType = type;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public List<Recipient> getRecipients() {
		return recipients;
	}

	public void setRecipients(List<Recipient> recipients) {
		this.recipients = recipients;
	}

	public void addRecipient(Recipient recipient) {
		this.recipients.add(recipient);
	}

	public void addRecipient(Conversation conv) {
		Recipient rcpt = new Recipient();
		rcpt.setContact(conv);
		this.recipients.add(rcpt);
	}

	public Conversation getSender() {
		return sender;
	}

	public void setSender(Conversation sender) {
		this.sender = sender;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ContentInfo getContent() {
		return this.content;
	}

	public void setContent(ContentInfo content) {
		this.content = content;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public Integer getRetryCount() {
		return retryCount;
	}

	/**
	 * The field is a primitive int, so passing null here or to setMaxRetries throws
	 * NullPointerException on unboxing.
	 */
	public void setRetryCount(Integer retryCount) {
		this.retryCount = retryCount;
	}

	public Integer getMaxRetries() {
		return maxRetries;
	}

	public void setMaxRetries(Integer maxRetries) {
		this.maxRetries = maxRetries;
	}

	public void setAttachment(FileInfo attach) {
		this.attachment = attach;
	}

	public FileInfo getAttachment() {
		// Creates an empty FileInfo on demand, so this never returns null, even after
		// setAttachment(null).
		if (this.attachment == null) {
			this.attachment = new FileInfo();
		}
		return this.attachment;
	}

	public void setPayload(byte[] aPayload) {
		// Copies the caller's array, so later changes to it do not alter the message. A null
		// argument throws NullPointerException.
		this.payload = new byte[aPayload.length];
		System.arraycopy(aPayload, 0, payload, 0, aPayload.length);
	}

	public byte[] getPayload() {
		return this.payload;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public int getMode() {
		return this.mode;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getPriority() {
		return this.priority;
	}

	public void setEnabled(int enabled) {
		// 0 disables; any other value, negatives included, enables.
		if (enabled == 0) {
			this.enabled = false;
		} else {
			this.enabled = true;
		}
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}
}
