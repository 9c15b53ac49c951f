package com.belreno.model.cache;

/**
 * State codes for messages, files and receipts. The first commit lost the values; each group
 * numbers its states from 0, and a stored receipt status of 0 is the unread one the SQL looks for.
 */
public final class ChatConstants {
	public static final int PENDING = 0, SUCCESS = 1, FAILED = 2, DELIVERED = 3;
	public static final int NEW = 0, SENT = 1;
	public static final int PRIORITY_SEND = 0, PRIORITY_UPLOAD = 1, PRIORITY_RESEND = 2, PRIORITY_FAILED = 3;
	public static final int RANK_SENT = 0, RANK_DOWNLOADING = 1, RANK_FAILED = 2;
	public static final int STATE_READY = 0, STATE_UPLOADING = 1, STATE_UPLOADED = 2, STATE_DONE = 3, STATE_FAILED = 4, STATE_TOO_LARGE = 5;
	public static final int STATUS_NEW = 0, STATUS_WAITING = 1, STATUS_SENDING = 2, STATUS_SENT = 3, STATUS_READ = 4, STATUS_FAILED = 5;
	public static final int SEND_SUCCESS = 0, SEND_FAILED = 1, TRANSFER_FINISHED = 2;
}
