/*
 * Empties the provider's chartDataList on whichever thread runs the task.
 */
package com.tencent.qqgame.chatgame.core.data;

class ClearMembersTask
  implements Runnable
{
  final GangGroupProvider provider;

  ClearMembersTask(GangGroupProvider provider)
  {
    this.provider = provider;
  }

  @Override
  public void run()
  {
    provider.chartDataList.clear();
  }
}
