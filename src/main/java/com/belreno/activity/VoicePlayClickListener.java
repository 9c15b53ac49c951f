/*
 * Click listener for a voice row. It passes the shared static player, this row's audio icon and
 * the file path to playVoice, so a second tap on the same row stops playback.
 */
package com.belreno.activity;

import android.view.View;

class VoicePlayClickListener implements View.OnClickListener {

    final CollectListItemView parent;

    private String path;

    VoicePlayClickListener(CollectListItemView parent, String path) {
        this.parent = parent;
        this.path = path;
    }

	@Override
	public void onClick(View v) {
        CollectListItemView.playVoice(CollectListItemView.player, parent.audioIcon, path);

	}
}
