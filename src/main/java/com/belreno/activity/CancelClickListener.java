/*
 * Dialog click listener that cancels the dialog it belongs to, whichever button index arrives.
 */
package com.belreno.activity;

import android.content.DialogInterface;

class CancelClickListener
  implements DialogInterface.OnClickListener
{
  final AboutActivity activity;

  CancelClickListener(AboutActivity paramAboutActivity)
  {
    activity = paramAboutActivity;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt) { paramDialogInterface.cancel(); }
}
