/*
 * Runnable that clears the adapter's data list, reached through the callback's owner, when that
 * list is non-null, and then always calls notifyDataSetChanged.
 */
package com.tencent.gamejoy.ui.game.adapter;

class ClearAndNotifyTask
  implements Runnable
{
  final ClearDataCallback callback;

  ClearAndNotifyTask(ClearDataCallback paramCallback)
  {
    this.callback = paramCallback;
  }

  public void run()
  {
    if (this.callback.owner.adapter.dataList != null)
      this.callback.owner.adapter.dataList.clear();
    this.callback.owner.adapter.notifyDataSetChanged();
  }
}
