package com.tencent.gamejoy.ui.game;

import android.widget.AbsListView;

class UpdateListScrollListener
  implements AbsListView.OnScrollListener
{
  final UpdateManageActivity activity;

  UpdateListScrollListener(UpdateManageActivity paramUpdateManageActivity)
  {
    this.activity = paramUpdateManageActivity;
  }

  @Override
  public void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
