/*
 * When the dialog it is set on is dismissed, for any reason, clears the list view's
 * longClickMaskLayout reference.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import android.content.DialogInterface;

/**
 * 弹出框关闭的时候清空引用
 */
class MemberViewDismissListener
  implements DialogInterface.OnDismissListener
{
  final GoupMemberListView listView;

  MemberViewDismissListener(GoupMemberListView paramGoupMemberListView)
  {
    this.listView = paramGoupMemberListView;
  }

  public void onDismiss(DialogInterface paramDialogInterface)
  {
    this.listView.longClickMaskLayout = null;
  }
}
