/*
 * Runnable that, when run, switches the given chart list into its refreshing state, so the refresh
 * runs on whichever thread or queue runs the task.
 */
package com.tencent.qqgame.chatgame.ui.groupchart;

class GroupChartListRefreshTask
  implements Runnable
{
  final GroupChartListView listView;
  final GroupChartLayout layout;

  GroupChartListRefreshTask(GroupChartLayout paramGroupChartLayout, GroupChartListView paramGroupChartListView)
  {
    this.layout = paramGroupChartLayout;
    this.listView = paramGroupChartListView;
  }

  @Override
  public void run()
  {
    this.listView.setRefreshing();
  }
}
