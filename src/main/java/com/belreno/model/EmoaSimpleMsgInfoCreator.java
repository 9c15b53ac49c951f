package com.belreno.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 生成EmoaSimpleMsgInfo对象的Creator接口实现
 *
 */
final class EmoaSimpleMsgInfoCreator implements
		Parcelable.Creator<EmoaSimpleMsgInfo> {
	public EmoaSimpleMsgInfo createFromParcel(Parcel parcel) {
		// Uses the package-private Parcel constructor, so this class must stay in com.belreno.model.
		return new EmoaSimpleMsgInfo(parcel);
	}

	public EmoaSimpleMsgInfo[] newArray(int size) {
		return new EmoaSimpleMsgInfo[size];
	}
}
