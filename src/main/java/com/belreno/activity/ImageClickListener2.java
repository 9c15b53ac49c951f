/*
 * Forwards a tap on a picture row's bubble to the holder's pictureView, so whatever listener that
 * view has at click time runs.
 */
package com.belreno.activity;

import android.view.View;

class ImageClickListener2 implements View.OnClickListener {

    final MessageViewHolder holder;

    final ChatMessageAdapter adapter;

    ImageClickListener2(ChatMessageAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.pictureView.performClick();
    }

}
