/*
 * Runnable that replaces the adapter's message list with the given list, then tells the adapter
 * its data changed.
 */
package com.tencent.qqgame.chatgame.ui.chat;

import java.util.List;

class MessageListUpdateTask
  implements Runnable
{
  final List list;
  final MessageListAdapter adapter;

  MessageListUpdateTask(MessageListAdapter paramMessageListAdapter, List paramList)
  {
    this.adapter = paramMessageListAdapter;
    this.list = paramList;
  }

  @Override
  public void run()
  {
    // Clearing first makes this a full replace rather than an append, and a null list leaves the
    // adapter empty instead of failing.
    this.adapter.messages.clear();
    if (this.list != null) this.adapter.messages.addAll(this.list);
    this.adapter.notifyDataSetChanged();
  }
}
