/*
 * One row kind of the department list: its view type, its layout, and how it fills a ViewHolder.
 */
package com.belreno.activity;

import android.view.View;

interface RowItem
{
    int getViewType();
    
    int getLayoutId();
    
    void bindView(View convertView, ViewHolder holder);
}
