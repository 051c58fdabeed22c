/*
 * Binds a list of ChannelBriefInfo items into rows that show the channel icon, name, an unread
 * badge and a level icon, and tapping a row opens that channel's home. When the owning module
 * switches on empty mode, getView serves one prebuilt placeholder view, and getCount reports one
 * row if the list is empty; the placeholder's button asks the parent fragment to switch tabs, but
 * only if that fragment implements the tab callback. Each row view keeps a ViewHolder in its tag,
 * and one shared click listener reads the bound channel back from that holder.
 */
package com.tencent.gamejoy.ui.channel.module;

import com.tencent.gamejoy.ui.channel.home.ChannelHomeActivity;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.channel.ChannelBriefInfo;
import com.tencent.gamejoy.qqdownloader.ChannelTabTitleBarLogic;
import com.tencent.gamejoy.ui.channel.ChannelUserLevelDrawable;
import com.tencent.gamejoy.ui.global.widget.ChannelIconImageView;
import com.tencent.gamejoy.ui.global.widget.PreventFastDoubleClickListener;

public class MyChanelListAdapter extends SafeAdapter<ChannelBriefInfo>
{
  /**
   * When true, getView returns emptyView for every position, and getCount reports one row if the
   * list holds no items.
   */
  private boolean emptyMode;
  private View emptyView;
  Activity activity;
  /**
   * Set only when the fragment's parent implements the callback; it stays null otherwise, and the
   * empty view's button then does nothing.
   */
  ChannelTabTitleBarLogic.TabSelectStateCallBack tabSelectCallback = null;
  /**
   * One listener instance serves every row; it finds the row's channel through the ViewHolder
   * stored in the clicked view's tag.
   */
  private PreventFastDoubleClickListener itemClickListener = new MyChannelItemClickListener(this);

  public MyChanelListAdapter(Fragment paramFragment)
  {
    if (paramFragment != null)
    {
      // The activity inflates every view built here, so it must be taken before the empty view is
      // inflated below.
      this.activity = paramFragment.getActivity();
      Fragment localFragment = paramFragment.getParentFragment();
      if ((localFragment instanceof ChannelTabTitleBarLogic.TabSelectStateCallBack))
        this.tabSelectCallback = ((ChannelTabTitleBarLogic.TabSelectStateCallBack)localFragment);
    }
    this.emptyMode = false;
    // The empty view is built once here and reused on every call in empty mode, not recycled
    // through convertView.
    this.emptyView = LayoutInflater.from(this.activity).inflate(R.layout.mychannel_empty_view, null);
    this.emptyView.findViewById(R.id.go_find_channel).setOnClickListener(new FindChannelClickListener(this));
  }

  public void setEmptyMode(boolean paramBoolean)
  {
    this.emptyMode = paramBoolean;
  }

  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // In empty mode the recycled view is ignored and the single placeholder is returned.
    if (this.emptyMode)
    {
      paramView = this.emptyView;
    }
    else
    {
      ViewHolder localViewHolder;
      // Only a RelativeLayout convert view is reused with the holder from its tag; any other view,
      // such as the placeholder, leads to a new row being inflated.
      if ((paramView != null) && ((paramView instanceof RelativeLayout)))
      {
        localViewHolder = (ViewHolder)paramView.getTag();
      }
      else
      {
        paramView = LayoutInflater.from(this.activity).inflate(R.layout.module_mychannel_list, null);
        localViewHolder = new ViewHolder(paramView);
        paramView.setTag(localViewHolder);
        // The listener is attached once, when the row is created, because it reads the channel
        // from the holder at click time.
        paramView.setOnClickListener(this.itemClickListener);
      }
      ChannelBriefInfo localChannelBriefInfo = getItem(paramInt);
      // The holder keeps a one-based position, so the row at index 0 stores 1.
      localViewHolder.position = (paramInt + 1);
      if ((localChannelBriefInfo != null) && (localChannelBriefInfo.tPindaoBriefInfo != null))
      {
        localViewHolder.avatarView.setAsyncImageUrl(localChannelBriefInfo.tPindaoBriefInfo.pindaoICon);
        localViewHolder.avatarView.setChannelType(localChannelBriefInfo.tPindaoBriefInfo.iContentType);
        // A count of 0 removes the badge from the layout; otherwise the count is shown as text,
        // e.g. 7 shows "7" and 150 shows "99+".
        if (localChannelBriefInfo.tPindaoBriefInfo.updateContentNum == 0)
        {
          localViewHolder.unreadView.setVisibility(8);
        }
        else
        {
          String localUnreadText = localChannelBriefInfo.tPindaoBriefInfo.updateContentNum > 100
              ? "99+" + ""
              : "" + localChannelBriefInfo.tPindaoBriefInfo.updateContentNum;
          localViewHolder.unreadView.setText(localUnreadText);
          localViewHolder.unreadView.setVisibility(0);
        }
        localViewHolder.nameView.setText(localChannelBriefInfo.tPindaoBriefInfo.pindaoName);
        // Level -1 makes the icon INVISIBLE, which keeps its space in the layout; any other level
        // gets its drawable from ChannelUserLevelDrawable.
        if (localChannelBriefInfo.level == -1)
        {
          localViewHolder.levelView.setVisibility(4);
        }
        else
        {
          localViewHolder.levelView.setVisibility(0);
          localViewHolder.levelView.setImageDrawable(ChannelUserLevelDrawable.getLevelDrawable(this.activity, localChannelBriefInfo.level));
        }
        // The click listener reads this field; it is only written when the item and its brief info
        // are both present.
        localViewHolder.briefInfo = localChannelBriefInfo;
      }
      // The last row has no divider line
      if (paramInt == super.getCount() - 1)
        localViewHolder.lineView.setVisibility(8);
      else
        localViewHolder.lineView.setVisibility(0);
    }
    return paramView;
  }

  @Override
  public int getCount()
  {
    // Reporting one row when the list is empty lets the list show the placeholder at position 0.
    if ((super.getCount() == 0) && (this.emptyMode))
      return 1;
    return super.getCount();
  }

  /**
   * Holds the row's child views, looked up once when the row is inflated so that rebinding only
   * sets their contents.
   */
  public class ViewHolder
  {
    public final View itemView;
    public final TextView nameView;
    public final TextView unreadView;
    public final View lineView;
    public final ImageView levelView;
    public final ChannelIconImageView avatarView;
    public ChannelBriefInfo briefInfo;
    /**
     * One-based row index written by getView.
     */
    public int position;

    public ViewHolder(View paramView)
    {
      this.briefInfo = null;
      this.nameView = ((TextView)paramView.findViewById(R.id.channel_name));
      this.unreadView = ((TextView)paramView.findViewById(R.id.unread_count));
      this.levelView = ((ImageView)paramView.findViewById(R.id.channel_level_icon));
      this.avatarView = ((ChannelIconImageView)paramView.findViewById(R.id.channel_avatar));
      this.lineView = paramView.findViewById(R.id.line);
      this.itemView = paramView;
    }
  }

  /**
   * A row opens its channel's home.
   */
  private static class MyChannelItemClickListener extends PreventFastDoubleClickListener
  {
    private final MyChanelListAdapter adapter;

    MyChannelItemClickListener(MyChanelListAdapter adapter)
    {
      this.adapter = adapter;
    }

    @Override
    public void onSingleClick(View v)
    {
      Object tag = v.getTag();
      if ((tag instanceof ViewHolder) && ((ViewHolder)tag).briefInfo != null
          && ((ViewHolder)tag).briefInfo.tPindaoBriefInfo != null)
        ChannelHomeActivity.startChannelHome(adapter.activity, ((ViewHolder)tag).briefInfo.tPindaoBriefInfo.pindaoId);
    }
  }

  /**
   * The empty view's button switches to the find-channel tab.
   */
  private static class FindChannelClickListener implements View.OnClickListener
  {
    private final MyChanelListAdapter adapter;

    FindChannelClickListener(MyChanelListAdapter adapter)
    {
      this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
      if (adapter.tabSelectCallback != null)
        adapter.tabSelectCallback.onTabSelected(1);
    }
  }
}
