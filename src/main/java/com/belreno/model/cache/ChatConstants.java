/*
 * Names the small int codes that message, file and receipt records store. Many names alias the
 * private FILE_ values, so code using different vocabularies reads and writes one scale.
 */
package com.belreno.model.cache;

/**
 * State codes for messages, files and receipts. The first commit lost the values. A file's state
 * is one field written under one group's names and read under another's, so those names share
 * one scale; a stored receipt status of 0 is the unread one the SQL looks for.
 */
public final class ChatConstants {
	/**
	 * PENDING is 0, SUCCESS 1, FAILED 2 and DELIVERED 3; NEW and SENT on the next line reuse 0 and
	 * 1.
	 */
	public static final int PENDING = 0, SUCCESS = 1, FAILED = 2, DELIVERED = 3;
	public static final int NEW = 0, SENT = 1;
	/** A file's state: t_message.fileState = FileInfo.rank = Message2.priority. */
	private static final int FILE_SENDING = 0, FILE_DONE = 1, FILE_FAILED = 2, FILE_DOWNLOADING = 3;
	/**
	 * Several public names share one value, so a switch cannot use two of them as case labels:
	 * PRIORITY_SEND, PRIORITY_UPLOAD and PRIORITY_RESEND are all 0 through FILE_SENDING.
	 */
	public static final int PRIORITY_SEND = FILE_SENDING, PRIORITY_UPLOAD = FILE_SENDING, PRIORITY_RESEND = FILE_SENDING, PRIORITY_FAILED = FILE_FAILED;
	public static final int RANK_SENT = FILE_DONE, RANK_DOWNLOADING = FILE_DOWNLOADING, RANK_FAILED = FILE_FAILED;
	/**
	 * STATE_FAILED and STATE_TOO_LARGE are both 2, so a stored value cannot tell those two cases
	 * apart.
	 */
	public static final int STATE_READY = FILE_SENDING, STATE_DONE = FILE_DONE, STATE_FAILED = FILE_FAILED, STATE_TOO_LARGE = FILE_FAILED;
	/** FileInfo.status while a group file is stored and uploaded. */
	public static final int STATE_UPLOADING = 1, STATE_UPLOADED = 2;
	/**
	 * All three map onto the sending and failed values of the file scale, 0 and 2.
	 */
	public static final int STATUS_WAITING = FILE_SENDING, STATUS_SENDING = FILE_SENDING, STATUS_FAILED = FILE_FAILED;
	/** Receipt status (0 = unread, as the SQL looks for) and FileInfo.status of a sent message. */
	public static final int STATUS_NEW = 0, STATUS_SENT = 3, STATUS_READ = 4;
	/** TRANSFER_FINISHED is the FileInfo.status an upload ends with: PENDING, which sendGroupFile sends. */
	public static final int SEND_SUCCESS = 0, SEND_FAILED = 1, TRANSFER_FINISHED = PENDING;
}
