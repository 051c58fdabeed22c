package com.tencent.qqgame.chatgame.core.data;

import android.os.Message;

import com.tencent.qqgame.chatgame.core.data.observer.GangGroupDataObserver;

class MessageNotifyTask
  implements Runnable
{
  final GangGroupProvider provider;

  MessageNotifyTask(GangGroupProvider provider)
  {
    this.provider = provider;
  }

  @Override
  public void run()
  {
    // Each run sends a fresh message with what 19 to observers registered under
    // GangGroupDataObserver.simpleName.
    Message msg = Message.obtain();
    msg.what = 19;
    provider.observable.notifyObserver(GangGroupDataObserver.simpleName, msg);
  }
}
