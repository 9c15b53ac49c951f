/*
 * Holds the child views of one list row. Each RowItem.bindView fills only the fields its layout
 * has: title and expand icon for top-level headers, the user fields for user rows, and the dept
 * fields for department rows.
 */
package com.belreno.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder
{
    int viewType;
    final DeptActivity activity;
    
    ViewHolder(DeptActivity activity)
    {
        this.activity = activity;
    }
    
    TextView titleView;
    ImageView expandIcon;
    
    ImageView userIcon;
    TextView nameView;
    TextView positionView;
    TextView stateView;
    
    ImageView smsIcon;
    ImageView callIcon;
    
    ImageView deptIcon;
    TextView deptNameView;
}
