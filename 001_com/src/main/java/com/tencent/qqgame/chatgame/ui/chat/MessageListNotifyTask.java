/*
 * Runnable that reaches the adapter through the callback holder's adapter field and asks it to
 * redraw its list.
 */
package com.tencent.qqgame.chatgame.ui.chat;

class MessageListNotifyTask implements Runnable
{
  final MessageListAdapterCallback holder;

  MessageListNotifyTask(MessageListAdapterCallback callback)
  {
    this.holder = callback;
  }

  @Override
  public void run()
  {
    this.holder.adapter.notifyDataSetChanged();
  }
}
