/*
 * Full-width popup offering add-user and add-group buttons. The constructor inflates
 * contacts_popwin, sends clicks on both buttons to the caller's listener, and sets focus and a
 * translucent background. It also installs PopupTouchListener2, which reads contentView to dismiss
 * the popup when a touch ends above the pop_layout area.
 */
package com.belreno.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;

import com.belreno.mobile.R;

public class ContactsPopupWindow extends PopupWindow {
    
    /**
     * Package-visible so PopupTouchListener2 can look up pop_layout inside it.
     */
    View contentView;
    private Button addUserButton;
    private Button addGroupButton;

    public ContactsPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        contentView = inflater.inflate(R.layout.contacts_popwin, null);
        addUserButton = (Button) contentView.findViewById(R.id.btn_add_user);
        addGroupButton = (Button) contentView.findViewById(R.id.btn_add_group);
        
        // One listener receives both buttons, so it has to tell them apart by the clicked view,
        // for example by its id.
        addUserButton.setOnClickListener(itemsOnClick);
        addGroupButton.setOnClickListener(itemsOnClick);
        
        // 设置外部控件，即内容
        this.setContentView(contentView);
        // 设置弹窗宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹窗高
        this.setHeight(LayoutParams.WRAP_CONTENT);
        // 设置弹窗可获取焦点
        this.setFocusable(true);
        // 设置弹窗的背景
        this.setBackgroundDrawable(new ColorDrawable(0xB0000000));
        // 设置弹窗触摸事件
        contentView.setOnTouchListener(new PopupTouchListener2(this));
    }
}
