package com.tencent.gamejoy.qqdownloader;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoDataObserver;

/**
 * Chat messages changed: the title bar keeps the new unread chat count and redraws its badge
 * (NotifyCenter event 4, which the bar observes).
 */
class TitleBarMessageObserver extends MessageInfoDataObserver
{
  final GameJoyMainTitleBarLogic logic;

  TitleBarMessageObserver(GameJoyMainTitleBarLogic logic)
  {
    this.logic = logic;
  }

  @Override
  public void onDataUpdate(Object data)
  {
    this.logic.saveChatMsgCount(DataModel.getInstance(DLApp.getAppContext()).getNewMessageCount());
    this.logic.notifyNormal(4);
  }
}
