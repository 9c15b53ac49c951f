/*
 * Forwards a tap on the row bubble to the holder's content view, so whatever listener that view
 * has at click time runs.
 */
package com.belreno.activity;

import android.view.View;

class ContentClickListener implements View.OnClickListener {

    final MessageViewHolder holder;

    final ChatMessageAdapter adapter;

    ContentClickListener(ChatMessageAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.contentView.performClick();
    }

}
