/*
 * Static launchers for screens opened from several places: each builds an explicit Intent for its
 * target screen, packs the extras that screen reads and starts it from the caller's Context or
 * Activity. The two repost paths share the extra key repost_msginfo_key; the first fills an
 * EmoaSimpleMsgInfo from a Message2, the second passes on one the caller built. Screens that
 * return data are started for a result, so the caller's onActivityResult must check the same
 * request code.
 */
package com.belreno.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belreno.imagbrowser.PhotoPagerAt;
import com.belreno.imagepicker.ImagePickerActivity;
import com.belreno.model.EmoaSimpleMsgInfo;
import com.belreno.model.Message2;

/**
 * Starts the screens several others open: repost, photo pager, image picker, VPN settings and the
 * file manager.
 */
public final class ActivityNavigator {

	/**
	 * Private so the class stays a holder of static launchers and is never instantiated.
	 */
	private ActivityNavigator() {
	}

	/**
	 * Reposts a message (its body, attachment and, in the retry count, its type) to a conversation
	 * picked in RepostToConversation.
	 */
	public static void repostToConversation(Context context, Message2 message) {
		EmoaSimpleMsgInfo info = new EmoaSimpleMsgInfo();
		info.setType(message.getRetryCount());
		info.setContent(message.getBody());
		info.setFile(message.getAttachment());
		Intent intent = new Intent(context, RepostToConversation.class);
		intent.putExtra("repost_msginfo_key", info);
		context.startActivity(intent);
	}

	/** Reposts to contacts picked in SelChatReceiversActivity (a new conversation). */
	public static void repostToConversation(Context context, EmoaSimpleMsgInfo info) {
		Intent intent = new Intent(context, SelChatReceiversActivity.class);
		intent.putExtra("FN_SEL_FOR_NEWSESSION", true);
		intent.putExtra("repost_msginfo_key", info);
		context.startActivity(intent);
	}

	public static void openPhotoPager(Activity activity, String[] urls, int selection, boolean localFiles) {
		Intent intent = new Intent(activity, PhotoPagerAt.class);
		intent.putExtra("is_local_file", localFiles);
		intent.putExtra("single", false);
		intent.putExtra("urls", urls);
		intent.putExtra("selection", selection);
		activity.startActivity(intent);
	}

	/** Picks images (album, then images of it); the result carries "images". */
	public static void pickImages(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
	}

	/** VPN and server settings; the result (SERVERIP, SERVERPORT) comes back under request 99. */
	public static void startVpnSetting(Activity activity) {
		// LoginActivity handles request 99 by saving SERVERIP and SERVERPORT when the result is
		// RESULT_OK with data; any other caller needs its own handling of 99 in onActivityResult.
		activity.startActivityForResult(new Intent(activity, VpnSetting.class), 99);
	}

	public static void openFileManager(Context context) {
		context.startActivity(new Intent(context, FileManageMainActivity.class));
	}

	public static void finishActivity(Activity activity) {
		activity.finish();
	}
}
