package com.belreno.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The file carried by a message: its kind, name, local path, the message it belongs to, and the
 * transfer state kept in t_message (sortOrder = fileAction, rank = fileState).
 */
public class FileInfo implements Parcelable {
	private int type, sortOrder, rank;
	private long size;
	private String name, path, content, extra, sessionId, msgGuid;

	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPath() { return path; }
	public void setPath(String path) { this.path = path; }
	public void setContent(String content) { this.content = content; }
	public void setExtra(String extra) { this.extra = extra; }
	public long getSize() { return size; }
	public void setSize(long size) { this.size = size; }
	public void setSessionId(String sessionId) { this.sessionId = sessionId; }
	/** The guid of the message that carries the file. */
	public String getAuthor() { return msgGuid; }
	public void setMsgGuid(String msgGuid) { this.msgGuid = msgGuid; }
	public int getSortOrder() { return sortOrder; }
	public int getRank() { return rank; }
	public void setRank(int rank) { this.rank = rank; }

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel p, int flags) {
		p.writeInt(type);
		p.writeInt(sortOrder);
		p.writeInt(rank);
		p.writeLong(size);
		p.writeStringArray(new String[] { name, path, content, extra, sessionId, msgGuid });
	}

	public static final Parcelable.Creator<FileInfo> CREATOR = new Parcelable.Creator<FileInfo>() {
		public FileInfo createFromParcel(Parcel p) {
			FileInfo f = new FileInfo();
			f.type = p.readInt();
			f.sortOrder = p.readInt();
			f.rank = p.readInt();
			f.size = p.readLong();
			String[] s = p.createStringArray();
			f.name = s[0]; f.path = s[1]; f.content = s[2]; f.extra = s[3]; f.sessionId = s[4]; f.msgGuid = s[5];
			return f;
		}

		public FileInfo[] newArray(int size) {
			return new FileInfo[size];
		}
	};
}
