/*
 * Runnable posted to the UI thread by DataChangeListener that makes the home fragment's
 * conversation adapter redraw its rows.
 */
package com.belreno.activity.main_frame;

class AdapterRefreshRunnable implements Runnable {
    final DataChangeListener dataChangeListener;
    AdapterRefreshRunnable(DataChangeListener dataChangeListener){
        this.dataChangeListener = dataChangeListener;
    }
    @Override
    public void run() {
        dataChangeListener.fragment.conversationAdapter.notifyDataSetChanged();
    }
}
