/*
 * Click handler on a MyGameCircleMainView that opens FriendListActivity with an explicit intent
 * built from the view's context, then records one statistics event.
 */
package com.tencent.gamejoy.ui.circle;

import android.content.Intent;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.friend.FriendListActivity;

class OpenFriendListClickListener
  implements View.OnClickListener
{
  final MyGameCircleMainView view;

  OpenFriendListClickListener(MyGameCircleMainView paramMyGameCircleMainView)
  {
    this.view = paramMyGameCircleMainView;
  }

  @Override
  public void onClick(View paramView)
  {
    // No extras are put on the intent.
    Intent localIntent = new Intent(this.view.context, FriendListActivity.class);
    this.view.context.startActivity(localIntent);
    MainLogicCtrl.statics.reportEventWithValue(1012, 1);
  }
}
