package com.tencent.gamejoy.qqdownloader;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.event.Event;
import com.tencent.component.event.EventCenter;
import com.tencent.component.event.EventSource;
import com.tencent.component.event.Observable;
import com.tencent.component.event.Observer;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.business.notifycenter.NotifyCenterManager;
import com.tencent.gamejoy.chat.core.ChatManager;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.observer.MessageInfoDataObserver;

public class GameJoyMainTitleBarLogic extends Observable
  implements Observer
{
  public static boolean suppressNotify = false;
  Activity activity;
  protected SharedPreferences prefs = DLApp.getAppContext().getSharedPreferences("syb.messagecenter.setting", 0);
  private View.OnClickListener searchClickListener = new TitleBarSearchClickListener(this);
  private ImageView searchIcon;
  private TextView titleText;
  protected TextView unreadText = null;
  int pendingCount = 0;
  MessageInfoDataObserver messageObserver = null;
  int mode = 0;

  public GameJoyMainTitleBarLogic()
  {
    super("NotifyCenter");
  }

  public GameJoyMainTitleBarLogic(int paramInt)
  {
    super("NotifyCenter");
    this.mode = paramInt;
  }

  public void initView(Activity paramActivity, View paramView)
  {
    this.activity = paramActivity;
    this.searchIcon = ((ImageView)paramView.findViewById(R.id.icon_search));
    this.titleText = ((TextView)paramView.findViewById(R.id.titlebar_title));
    View localView = paramView.findViewById(R.id.notify_center);
    if (localView != null)
      localView.setOnClickListener(new TitleBarNotifyClickListener(this, paramActivity));
    this.searchIcon.setOnClickListener(this.searchClickListener);
    this.unreadText = ((TextView)paramView.findViewById(R.id.unread_number));
    EventCenter.getInstance().addUIObserver(this, "NotifyCenter", 3, 4);
    registerChatObserver();
  }

  public void refresh(Activity paramActivity, View paramView)
  {
    saveInterMsgCount(NotifyCenterManager.getInstance().getUnreadCount());
    saveChatMsgCount(DataModel.getInstance(PluginConstant.context).getNewMessageCount());
    refreshUnreadBadge();
  }

  public void setTitleText(int paramInt)
  {
    this.titleText.setText(paramInt);
  }

  public TextView getTitleText()
  {
    return this.titleText;
  }

  @Override
  public void receive(Event paramObject)
  {
    onNotify(paramObject);
  }

  @Override
  public void onNotify(Event paramEvent)
  {
    if ("NotifyCenter".equals(paramEvent.source.name))
    {
      switch (paramEvent.what)
      {
      case 3:
        if (!suppressNotify)
        {
          Object[] arrayOfObject = (Object[])paramEvent.params;
          if ((arrayOfObject != null) && (arrayOfObject.length > 0))
          {
            saveInterMsgCount(((Integer)arrayOfObject[0]).intValue());
            this.pendingCount = 0;
            notifyNormal(4);
          }
        }
        break;
      case 4:
        refreshUnreadBadge();
        break;
      default:
        break;
      }
    }
  }

  public void registerChatObserver()
  {
    ChatManager.instance.initAsync(DLApp.getAppContext());
    this.messageObserver = new TitleBarMessageObserver(this);
    DataModel.getInstance(DLApp.getAppContext()).registerObserver(this.messageObserver);
  }

  private void refreshUnreadBadge()
  {
    int i = getTotalUnread();
    if (i <= 0)
    {
      if (this.unreadText != null)
        this.unreadText.setVisibility(8);
      EventCenter.getInstance().notify(new EventSource("UserHasRedPoint"), 4, null);
    }
    else if (this.unreadText != null)
    {
      this.unreadText.setVisibility(0);
      if (i <= 99)
      {
        this.unreadText.setText(String.valueOf(i));
        EventCenter.getInstance().notify(new EventSource("UserHasRedPoint"), 3, null, Integer.valueOf(i));
      }
      else
      {
        this.unreadText.setText("99+");
        // 888 stands for a count above 99
        EventCenter.getInstance().notify(new EventSource("UserHasRedPoint"), 3, null, Integer.valueOf(888));
      }
    }
  }

  public void unregisterChatObserver()
  {
    DataModel.getInstance(DLApp.getAppContext()).unregisterObserver(this.messageObserver);
  }

  public int getTotalUnread()
  {
    return getInterMsgCount() + getChatMsgCount();
  }

  public void saveInterMsgCount(int paramInt)
  {
    this.prefs.edit().putInt("INTERMSGCENTERNUM", paramInt).commit();
  }

  public int getInterMsgCount()
  {
    return this.prefs.getInt("INTERMSGCENTERNUM", 0);
  }

  public void saveChatMsgCount(int paramInt)
  {
    this.prefs.edit().putInt("CHATMSGCENTERNUM", paramInt).commit();
  }

  public int getChatMsgCount()
  {
    return this.prefs.getInt("CHATMSGCENTERNUM", 0);
  }
}
