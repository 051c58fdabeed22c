/*
 * Adapts recommended groups to a list whose first row is a fixed header, with each later row
 * showing one group. Positions are shifted by one against the groups list: getCount adds the
 * header, getItem returns null for it, and getItemViewType gives the header type 0 and groups type
 * 1. getView reuses rows through a RowHolder that carries either a head holder or an item holder,
 * and wraps each TGroupBriefInfo in a GangGroup before binding it. refreshData swaps in a new list
 * and ends the pull-to-refresh state.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupBriefInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.square.QQGamePullToRefreshListView;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;
import com.tencent.qqgame.chatgame.utils.Util;

import java.util.ArrayList;
import java.util.List;

public class RecommmendGroupAdapter extends BaseAdapter {
  private LayoutInflater inflater;

  /**
   * Holds TGroupBriefInfo objects, and getView casts each entry to that type.
   */
  private List groups = new ArrayList();

  private QQGamePullToRefreshListView listView;
  Context context;
  RecommendCallback callback;

  public RecommmendGroupAdapter(Context context,
      QQGamePullToRefreshListView ptl_listview) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    this.listView = ptl_listview;
  }

  public void setCallback(RecommendCallback callback) {
    this.callback = callback;
  }

  /**
   * Appends without notifying the list, and addAll throws NullPointerException for a null list.
   */
  public void addItems(List lis) {
    groups.addAll(lis);
  }

  public void clearItems() {
    groups.clear();
  }

  // one extra row for the header
  @Override
  public int getCount() {
    // An empty groups list still yields one row, the header.
    return groups.size() + 1;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(int position) {
    // Only position 0 is the header; any positive position is a group row, matching the two types
    // from getViewTypeCount.
    if (position > 0) {
      return 1;
    }
    return 0;
  }

  @Override
  public Object getItem(int position) {
    if (position == 0) {
      return null;
    }
    // Position 1 maps to groups[0], and a position past the end throws IndexOutOfBoundsException.
    return groups.get(position - 1);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View returnView = null;
    int viewType = getItemViewType(position);
    switch (viewType) {
    case 0: {
      RowHolder holder;
      HeadViewHolder headHolder;
      // The header and group rows have different view types, so a convertView passed here was
      // built for the same type, and its RowHolder has the matching holder set.
      if (convertView == null) {
        convertView = inflater.inflate(
            R.layout.chatplug_gang_group_recommend_head, null);
        holder = new RowHolder();
        headHolder = new HeadViewHolder();
        bindHeadViews(headHolder, convertView);
        holder.headHolder = headHolder;
        convertView.setTag(holder);
      } else {
        holder = (RowHolder) convertView.getTag();
        headHolder = holder.headHolder;
      }
      updateHeadView(headHolder);
      returnView = convertView;
      break;
    }
    case 1: {
      RowHolder holder;
      RecommendItemViewHolder itemViewHolder;
      GangGroup group = null;
      // The range check leaves group null for out-of-range positions, and fillItemView then leaves
      // the row unbound.
      if (groups != null && position <= groups.size() && position > 0) {
        group = new GangGroup((TGroupBriefInfo) groups.get(position - 1));
      }
      if (convertView == null) {
        convertView = inflater.inflate(R.layout.chatplug_item_recommend, null);
        holder = new RowHolder();
        itemViewHolder = new RecommendItemViewHolder();
        bindItemViews(itemViewHolder, convertView);
        holder.itemHolder = itemViewHolder;
        convertView.setTag(holder);
      } else {
        holder = (RowHolder) convertView.getTag();
        itemViewHolder = holder.itemHolder;
      }
      fillItemView(position, itemViewHolder, group, convertView);
      returnView = convertView;
      break;
    }
    default:
      break;
    }
    return returnView;
  }

  class HeadViewHolder {
    TextView changeAnotherText;
    View bottomLine;
    ProgressBar progressBar;
  }

  private class RowHolder {
    HeadViewHolder headHolder = null;
    RecommendItemViewHolder itemHolder = null;
  }

  private class RecommendItemViewHolder {
    AvatarImageView avatar;
    TextView gender;
    TextView name;
    TextView msg;
    TextView gameName;
    TextView mmText;
    Button acceptButton;

    TextView status;
    ImageView levelIcon;
  }

  public void refreshData(List newList) {
    // Works on the first child view directly. If it contains the header's progress bar, the bar is
    // hidden and the change-another text gets its icon back with 6 dp padding. A child without the
    // bar is left alone.
    if (listView.getChildAt(0) != null) {
      View view = listView.getChildAt(0);
      ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
      TextView more = (TextView) view.findViewById(R.id.chang_another_text);
      if (progressBar != null) {
        progressBar.setVisibility(View.GONE);
        if (more != null) {
          more.setCompoundDrawablesWithIntrinsicBounds(
              R.drawable.chatplug_gang_group_search_icon_chance, 0, 0, 0);
          more.setCompoundDrawablePadding(Util.dpToPx(6f, context));
        }
      }
    }
    // Old items are cleared first and the refresh state is ended before the new list is added.
    // notifyDataSetChanged runs last, so the list redraws with only the new groups.
    clearItems();
    listView.completeRefresh(true, false, null);
    addItems(newList);
    notifyDataSetChanged();
  }

  private void bindHeadViews(HeadViewHolder headHolder, View v) {
    if (headHolder == null) {
      return;
    }
    headHolder.changeAnotherText = (TextView) v
        .findViewById(R.id.chang_another_text);
    headHolder.bottomLine = v.findViewById(R.id.chatplug_gang_group_recommend_head_buttom_line);
    headHolder.progressBar = (ProgressBar) v.findViewById(R.id.progress);
  }

  private void updateHeadView(HeadViewHolder headHolder) {
    if (headHolder == null) {
      return;
    }
    // A new GroupMoreClickListener, tied to this adapter and the row's head holder, is attached on
    // every bind.
    headHolder.bottomLine.setVisibility(View.VISIBLE);
    headHolder.changeAnotherText.setOnClickListener(new GroupMoreClickListener(
        this, headHolder));
  }

  private void bindItemViews(RecommendItemViewHolder itemViewHolder, View v) {
    if (itemViewHolder == null) {
      return;
    }
    itemViewHolder.avatar = (AvatarImageView) v
        .findViewById(R.id.gang_request_avatar);
    itemViewHolder.name = (TextView) v
        .findViewById(R.id.gang_request_friend_name);
    itemViewHolder.gender = (TextView) v
        .findViewById(R.id.gang_request_friend_gender);
    itemViewHolder.msg = (TextView) v.findViewById(R.id.gang_request_msg);
    itemViewHolder.gameName = (TextView) v.findViewById(R.id.gang_game_name);
    itemViewHolder.mmText = (TextView) v.findViewById(R.id.gang_game_mm_tv);
    itemViewHolder.acceptButton = (Button) v
        .findViewById(R.id.gang_request_accept_btn);
    itemViewHolder.status = (TextView) v
        .findViewById(R.id.gang_request_status);
    itemViewHolder.levelIcon = (ImageView) v
        .findViewById(R.id.group_level);
  }

  private void fillItemView(int position,
      RecommendItemViewHolder itemViewHolder, GangGroup group, View v) {
    if (itemViewHolder == null || group == null) {
      return;
    }
    // The row listener receives the group and its list position, which counts the header, so the
    // first group is position 1.
    v.setOnClickListener(new JoinGangGroupClickListener(this, group, position));
    itemViewHolder.avatar.setAsyncImageUrl(group.headUrl);
    itemViewHolder.name.setText(group.groupName);
    itemViewHolder.gender.setText(group.memberCount + "/" + group.maxMemberNum);
    if (group.owner != null) {
      // Without an owner, the owner text is cleared.
      itemViewHolder.msg.setText("圈主  " + group.owner.nickName);
    } else {
      itemViewHolder.msg.setText("");
    }
    itemViewHolder.gameName.setText(group.relativeGame);
    if (group.genderPercent >= 0) {
      // The shown value is 100 minus genderPercent, so 30 gives "MM 70%". A negative genderPercent
      // clears the text.
      String mm = Integer.toString(100 - group.genderPercent) + "%";
      itemViewHolder.mmText.setText("MM " + mm);
    } else {
      itemViewHolder.mmText.setText("");
    }

    // The join button and its listener only appear when the user is neither in the group nor a
    // manager; otherwise the status text takes its place.
    if (!group.isContainSelf() && !group.isManager()) {
      itemViewHolder.status.setVisibility(View.GONE);
      itemViewHolder.acceptButton.setVisibility(View.VISIBLE);
      itemViewHolder.acceptButton.setOnClickListener(new GroupItemClickListener(
          this, position, group));
    } else {
      itemViewHolder.status.setVisibility(View.VISIBLE);
      itemViewHolder.acceptButton.setVisibility(View.GONE);
    }
    UtilTool.setGroupLevelIcon(itemViewHolder.levelIcon, group.mLevel);
    // The level icon carries the GangGroup as its tag for GroupTagClickListener.
    itemViewHolder.levelIcon.setTag(group);
    itemViewHolder.levelIcon.setOnClickListener(new GroupTagClickListener(this));
  }

  /**
   * Hooks into the host screen: report page and source strings, a join request by position and id,
   * and a refresh request. It is stored by setCallback.
   */
  interface RecommendCallback {
    String getReportPage();

    String getReportSource();

    void onApplyJoin(int position, long id);

    void onRefresh();
  }
}
