/*
 * Dialog dismiss listener that runs a given action only when location use is allowed for a
 * MyGameCircleMainView.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.DialogInterface;

class DismissRunnableListener
  implements DialogInterface.OnDismissListener
{
  final Runnable dismissAction;
  final MyGameCircleMainView view;

  DismissRunnableListener(MyGameCircleMainView paramMyGameCircleMainView, Runnable paramRunnable)
  {
    this.view = paramMyGameCircleMainView;
    this.dismissAction = paramRunnable;
  }

  @Override
  public void onDismiss(DialogInterface paramDialogInterface)
  {
    // The locationAllowed field is checked first, and isLocationAllowed() is called only when that
    // field is false.
    if ((this.view.locationAllowed) || (this.view.isLocationAllowed()))
      this.dismissAction.run();
  }
}
