package com.belreno.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belreno.utils.FileInfo;

public class EmoaSimpleMsgInfo implements Parcelable {
	private int type;
	private String content;
	private FileInfo file;

	/**
	 * @return the type
	 */
	public int getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(int type) {
		this.type = type;
	}

	/**
	 * @return the content
	 */
	public String getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * @return the file
	 */
	public FileInfo getFile() {
		return file;
	}

	/**
	 * @param file
	 *            the file to set
	 */
	public void setFile(FileInfo file) {
		this.file = file;
	}

	public EmoaSimpleMsgInfo() {
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * 写入Parcel
	 */
	public void writeToParcel(Parcel parcel, int flags) {
		// Fields are written as int, string, then parcelable; the Parcel constructor must read
		// them in exactly this order.
		parcel.writeInt(this.type);
		parcel.writeString(this.content);
		parcel.writeParcelable(this.file, flags);
	}

	/**
	 * Android looks this field up by the name CREATOR when unparcelling.
	 */
	public static final Parcelable.Creator<EmoaSimpleMsgInfo> CREATOR = new EmoaSimpleMsgInfoCreator();

	/**
	 * 从Parcel中重建
	 * @param inp
	 */
	EmoaSimpleMsgInfo(Parcel inp) {
		this.type = inp.readInt();
		this.content = inp.readString();
		// FileInfo's class loader is passed so the nested parcelable's class can be resolved.
		this.file = (FileInfo) inp.readParcelable(FileInfo.class
				.getClassLoader());
	}

}
