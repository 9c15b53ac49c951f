/*
 * Forwards a tap on a file card's bubble to the holder's content view, so whatever listener that
 * view has at click time runs.
 */
package com.belreno.activity;

import android.view.View;

class FallbackClickListener implements View.OnClickListener {

    final MessageViewHolder holder;

    final ChatMessageAdapter adapter;

    FallbackClickListener(ChatMessageAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.contentView.performClick();
    }
}
