/*
 * Holds the views of one chat message row together with the Message2 and text shown in it. It also
 * keeps side, robot and progress state, and has only fields, no behaviour.
 */
package com.belreno.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belreno.model.Message2;

class MessageViewHolder
{
  ImageView avatarView;
  TextView nameView;
  ImageView pictureView;
  /**
   * Optional views start as null, the robot flag as false and progress as 0.
   */
  ImageView playIcon = null;
  ProgressBar loadingBar = null;
  
  RelativeLayout rootLayout;
  LinearLayout bodyLayout;
  TextView contentView;
  TextView timeView;
  boolean isRobot = false;
  

  boolean isLeft;
  

  ProgressBar sendingBar = null;
  
  TextView countView;
  
  TextView statusView;
  
  ImageView stateView;
  int progress = 0;
  
  String text;
  Message2 message;
  MessageViewHolder() {}
}
