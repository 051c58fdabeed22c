/*
 * Adapter for a grid of chat members. Non-null users fill the first cells, followed by an add
 * cell, a delete cell and transparent blanks that pad the count to a multiple of four. getCount
 * returns a cached count, so refresh must run after the list or button flags change. Select mode,
 * entered through tryEnterSelectMode by the chat owner, puts a remove badge on every member except
 * the current user; tapping a badge sends that member's uin to DataModel.
 */
package com.tencent.qqgame.chatgame.ui.groupchat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.core.data.bean.ChatInfo;
import com.tencent.qqgame.chatgame.core.data.bean.SimpleUserInfo;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ContactsListAdapter extends BaseAdapter
  implements View.OnClickListener
{
  // Extra cells after the users (buttons plus blanks) so the grid fills whole rows of four
  private final int[] offsetsNeither = { 0, 3, 2, 1 };
  /**
   * Both buttons need two spare cells, so 3 users get 5 extras for 8 cells instead of 1 for 4; 0,
   * 1 or 2 users all end at 4.
   */
  private final int[] offsetsBoth = { 4, 3, 2, 5 };
  /**
   * With one button at least one cell follows the users: 3 users get 1 extra, and 0 users get 4.
   */
  private final int[] offsetsMixed = { 4, 3, 2, 1 };
  /**
   * Caller's list, stored by reference; it may contain nulls, which buildVisibleList drops.
   */
  private ArrayList<SimpleUserInfo> userList = new ArrayList();
  /**
   * Non-null users in list order; getItem and getView index into this list, not userList.
   */
  private List<SimpleUserInfo> visibleUsers = new ArrayList();
  private LinkedList<SimpleUserInfo> selectedContacts;
  private Set<String> nickNames = new HashSet();
  private int itemCount = 0;
  /**
   * Number of non-null users; positions below it are user cells, the add cell sits at it and the
   * delete cell just after it.
   */
  private int userCount = 0;
  private Context context;
  private boolean selectMode;
  private boolean showDeleteButton = true;
  private boolean showAddButton = true;
  private boolean locked = false;
  private String chatName;
  private String chatId;

  /**
   * Starts outside select mode with both buttons on and computes the count at once, so the adapter
   * is usable immediately; a later button setter needs refresh to take effect.
   */
  public ContactsListAdapter(String paramString1, Context paramContext, ArrayList<SimpleUserInfo> paramArrayList, String paramString2)
  {
    this.chatName = paramString1;
    this.context = paramContext;
    this.selectMode = false;
    setChatId(paramString2);
    setUserList(paramArrayList);
    recalcCount();
  }

  public void setChatId(String paramString)
  {
    this.chatId = paramString;
  }

  public void setUserList(ArrayList<SimpleUserInfo> paramArrayList)
  {
    this.userList = paramArrayList;
  }

  public void lock()
  {
    this.locked = true;
  }

  /**
   * Picks the padding table by the two button flags and indexes it with userCount & 3, which is
   * userCount mod 4: 6 users with both buttons give 6 + offsetsBoth[2] = 8 cells. A null list
   * leaves the old count in place and sends no change notice.
   */
  private void recalcCount()
  {
    if (this.userList != null)
    {
      buildVisibleList();
      if ((this.showDeleteButton) && (this.showAddButton))
      {
        this.itemCount = (this.userCount + this.offsetsBoth[(this.userCount & 0x3)]);
        super.notifyDataSetChanged();
      }
      else if ((!this.showDeleteButton) && (!this.showAddButton))
      {
        this.itemCount = (this.userCount + this.offsetsNeither[(this.userCount & 0x3)]);
        super.notifyDataSetChanged();
      }
      else
      {
        this.itemCount = (this.userCount + this.offsetsMixed[(this.userCount & 0x3)]);
        super.notifyDataSetChanged();
      }
    }
  }

  /**
   * Rebuilds visibleUsers and nickNames from scratch and skips null entries, so userCount can be
   * smaller than userList.size().
   */
  private void buildVisibleList()
  {
    if (this.userList != null)
    {
      this.nickNames.clear();
      this.visibleUsers.clear();
      if (this.userList.size() > 0)
      {
        Iterator localIterator = this.userList.iterator();
        while (localIterator.hasNext())
        {
          SimpleUserInfo localSimpleUserInfo = (SimpleUserInfo)localIterator.next();
          if (localSimpleUserInfo != null)
          {
            this.visibleUsers.add(localSimpleUserInfo);
            this.nickNames.add(localSimpleUserInfo.getNickName());
          }
        }
      }
      this.userCount = this.visibleUsers.size();
    }
  }

  /**
   * Acts only for the chat owner outside select mode, and returns true once those checks pass,
   * even when the position is not a user cell and enterSelectMode changes nothing.
   */
  public boolean tryEnterSelectMode(int paramInt)
  {
    boolean bool;
    if ((!getSelectMode()) && (isChatOwner()))
    {
      enterSelectMode(paramInt);
      bool = true;
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  /**
   * Ignores positions that are not user cells. The count is not recalculated, so the add and
   * delete cells keep their slots and getView draws them transparent.
   */
  public void enterSelectMode(int paramInt)
  {
    if (paramInt < this.userCount)
    {
      this.selectMode = true;
      notifyDataSetChanged();
    }
  }

  public boolean getSelectMode()
  {
    return this.selectMode;
  }

  public boolean isAddButtonPosition(int paramInt)
  {
    return (!this.selectMode) && (paramInt == this.userCount);
  }

  public boolean isDeleteButtonPosition(int paramInt)
  {
    return (!this.selectMode) && (paramInt == 1 + this.userCount) && (canShowDelete());
  }

  /**
   * Maps position to cell kind: 0 user, 1 add, 3 delete, 2 blank. With 5 users and both buttons
   * there are 8 cells: 0 to 4 are users, 5 is add, 6 is delete and 7 is blank.
   */
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    SimpleUserInfo localSimpleUserInfo;
    int i;
    if (paramInt < this.userCount)
    {
      localSimpleUserInfo = (SimpleUserInfo)getItem(paramInt);
      i = 0;
    }
    else if ((paramInt == this.userCount) && (this.showAddButton))
    {
      localSimpleUserInfo = null;
      i = 1;
    }
    else if ((paramInt == 1 + this.userCount) && (this.showDeleteButton))
    {
      localSimpleUserInfo = null;
      i = 3;
    }
    else
    {
      localSimpleUserInfo = null;
      i = 2;
    }
    ContactViewHolder localContactViewHolder;
    // Views are recycled across cell kinds, so each branch below resets the name and badge
    // visibility it depends on.
    if (paramView == null)
    {
      localContactViewHolder = new ContactViewHolder();
      paramView = View.inflate(this.context, R.layout.chatplug_roominfo_contact, null);
      localContactViewHolder.avatar = ((AvatarImageView)paramView.findViewById(R.id.roominfo_img));
      localContactViewHolder.deleteButton = ((ImageView)paramView.findViewById(R.id.room_info_contact_del));
      // Attached once per inflated view; the member to remove is read from the badge's tag, which
      // each user bind rewrites.
      localContactViewHolder.deleteButton.setOnClickListener(this);
      localContactViewHolder.nameText = ((TextView)paramView.findViewById(R.id.roominfo_contact_name));
      localContactViewHolder.statusText = ((TextView)paramView.findViewById(R.id.room_info_contact_status));
      localContactViewHolder.avatar.setScaleType(ImageView.ScaleType.FIT_XY);
      localContactViewHolder.avatar.setForeground(null);
      paramView.setTag(localContactViewHolder);
    }
    else
    {
      localContactViewHolder = (ContactViewHolder)paramView.getTag();
    }
    if (i == 0)
    {
      localContactViewHolder.avatar.setVisibility(0);
      localContactViewHolder.nameText.setVisibility(0);
      localContactViewHolder.nameText.setText(localSimpleUserInfo.getNickName());
      localContactViewHolder.avatar.setAsyncImageUrl(localSimpleUserInfo.getIconUrl());
      if ((this.selectMode) && (localSimpleUserInfo.uin != PluginConstant.getUin()))
        localContactViewHolder.deleteButton.setVisibility(0);
      else
        localContactViewHolder.deleteButton.setVisibility(8);
      localContactViewHolder.deleteButton.setTag(Long.valueOf(localSimpleUserInfo.uin));
    }
    else if (i == 1)
    {
      localContactViewHolder.nameText.setVisibility(4);
      localContactViewHolder.deleteButton.setVisibility(8);
      if (this.selectMode)
      {
        // A transparent image and background keep the grid slot while showing nothing.
        localContactViewHolder.avatar.setImageResource(R.drawable.chatplug_mm_trans);
        localContactViewHolder.avatar.setBackgroundResource(R.drawable.chatplug_mm_trans);
      }
      else
      {
        localContactViewHolder.avatar.setVisibility(0);
        localContactViewHolder.avatar.setImageResource(R.drawable.chatplug_roominfo_add_btn);
        localContactViewHolder.avatar.setBackgroundResource(R.drawable.chatplug_mm_trans);
      }
    }
    else if (i == 3)
    {
      localContactViewHolder.nameText.setVisibility(4);
      localContactViewHolder.deleteButton.setVisibility(8);
      // The delete cell is drawn only when canShowDelete holds and the raw list has more than one
      // entry, nulls included.
      if ((canShowDelete()) && (getDataSize() > 1))
      {
        localContactViewHolder.avatar.setVisibility(0);
        localContactViewHolder.avatar.setImageResource(R.drawable.chatplug_roominfo_delete_btn);
        localContactViewHolder.avatar.setBackgroundResource(R.drawable.chatplug_mm_trans);
      }
      else
      {
        localContactViewHolder.avatar.setImageResource(R.drawable.chatplug_mm_trans);
        localContactViewHolder.avatar.setBackgroundResource(R.drawable.chatplug_mm_trans);
      }
    }
    else if (i == 2)
    {
      localContactViewHolder.nameText.setVisibility(4);
      localContactViewHolder.deleteButton.setVisibility(8);
      localContactViewHolder.avatar.setVisibility(0);
      localContactViewHolder.avatar.setImageResource(R.drawable.chatplug_mm_trans);
      localContactViewHolder.avatar.setBackgroundResource(R.drawable.chatplug_mm_trans);
    }
    // Only user cells get a selection mark; other cells hide the status text entirely.
    if (localSimpleUserInfo != null)
      updateCheckVisibility(localContactViewHolder.statusText, localSimpleUserInfo.getNickName());
    else
      localContactViewHolder.statusText.setVisibility(8);
    localContactViewHolder.viewType = i;
    return paramView;
  }

  private boolean canShowDelete()
  {
    return (!this.selectMode) && (this.userCount > 0) && (isChatOwner()) && (this.showDeleteButton);
  }

  /**
   * No selection hides the mark but keeps its space (INVISIBLE); a nickname equal to any selected
   * contact's shows it; otherwise the mark is GONE. Matching is by nickname, so users who share a
   * name are marked together, and a null nickname throws once the selection is non-empty.
   */
  void updateCheckVisibility(View paramView, String paramString)
  {
    if ((this.selectedContacts == null) || (this.selectedContacts.isEmpty()))
    {
      paramView.setVisibility(4);
      return;
    }
    Iterator localIterator = this.selectedContacts.iterator();
    do
    {
      if (!localIterator.hasNext())
      {
        paramView.setVisibility(8);
        return;
      }
    }
    while (!paramString.equals(((SimpleUserInfo)localIterator.next()).getNickName()));
    paramView.setVisibility(0);
  }

  public boolean isUserPosition(int paramInt)
  {
    return paramInt < this.userCount;
  }

  public void refresh()
  {
    recalcCount();
  }

  public void exitSelectMode()
  {
    this.selectMode = false;
    refresh();
  }

  /**
   * Replaces the list reference and recounts; later edits to that same list show only after
   * refresh.
   */
  public void updateUserList(ArrayList<SimpleUserInfo> paramArrayList)
  {
    setUserList(paramArrayList);
    refresh();
  }

  @Override
  public int getCount()
  {
    return this.itemCount;
  }

  @Override
  public Object getItem(int paramInt)
  {
    return paramInt < this.userCount ? this.visibleUsers.get(paramInt) : null;
  }

  @Override
  public long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * Returns this for chaining and does not recount; call refresh afterwards.
   */
  public ContactsListAdapter setShowDeleteButton(boolean paramBoolean)
  {
    this.showDeleteButton = paramBoolean;
    return this;
  }

  public ContactsListAdapter setShowAddButton(boolean paramBoolean)
  {
    this.showAddButton = paramBoolean;
    return this;
  }

  /**
   * Counts the raw list, null entries included, unlike userCount.
   */
  public int getDataSize()
  {
    return this.userList == null ? 0 : this.userList.size();
  }

  @Override
  public void onClick(View paramView)
  {
    // Only the remove badge is handled. Its tagged uin goes as a one-element list to DataModel's
    // addChatMembers for this chat, event 1029 is reported, and openWithFlag is called with a
    // message that participants are being removed.
    if (paramView.getId() == R.id.room_info_contact_del)
    {
      ArrayList localArrayList = new ArrayList();
      localArrayList.add((Long)paramView.getTag());
      DataModel.getInstance(this.context).addChatMembers(this.chatId, localArrayList);
      ReportAgent.init(1029, this.context);
      DataModel.getPlatformFactory().openWithFlag(this.context, "正在移除参与人...", null, true);
    }
  }

  /**
   * Re-reads the chat from DataModel on every call. Returns true only for chat type 1 whose owner
   * list contains the current uin, and false when the chat is unknown.
   */
  public boolean isChatOwner()
  {
    ChatInfo localChatInfo = DataModel.getInstance(this.context).getChatInfoById(this.chatId);
    if ((localChatInfo != null) && (localChatInfo.chatType == 1))
    {
      Iterator localIterator = localChatInfo.chatOwner.iterator();
      while (localIterator.hasNext())
      {
        Long localLong = (Long)localIterator.next();
        if (localLong.equals(PluginConstant.getUin()))
          return true;
      }
    }
    return false;
  }

  /**
   * Cached child views of one grid cell; viewType records the cell kind of its last bind.
   */
  class ContactViewHolder
  {
    public AvatarImageView avatar;
    public ImageView deleteButton;
    public TextView nameText;
    public TextView statusText;
    public int viewType;

    ContactViewHolder()
    {
    }
  }
}
