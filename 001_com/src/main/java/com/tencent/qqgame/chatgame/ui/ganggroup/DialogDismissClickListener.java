/*
 * Closes the Dialog given at construction whenever the view it is set on is clicked, leaving the
 * list view untouched.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.app.Dialog;
import android.view.View;

/**
 * 对话框按钮事件监听器
 */
class DialogDismissClickListener
  implements View.OnClickListener
{
  final GoupMemberListView listView;
  final Dialog dialog;

  DialogDismissClickListener(GoupMemberListView paramGoupMemberListView, Dialog paramDialog)
  {
    this.listView = paramGoupMemberListView;
    this.dialog = paramDialog;
  }

  public void onClick(View paramView)
  {
    this.dialog.dismiss();
  }
}
