/*
 * Adapts group search results to list rows, one TGroupBriefInfo per row and no header. getView
 * reuses a SearchViewHolder, wraps the item in a GangGroup and binds its name, member count,
 * owner, game, gender ratio and membership state. Row and join-button clicks go to dedicated
 * listener objects, while level-icon clicks come back to this adapter's onClick, which opens the
 * group's level page.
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
import android.widget.TextView;

import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.bean.GangGroup;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchGroupAdapter extends BaseAdapter implements View.OnClickListener {

  Context context;
  private LayoutInflater inflater;

  /**
   * Filled by addItems and emptied by clearItems. Neither one notifies the list, so callers must
   * call notifyDataSetChanged afterwards.
   */
  private List items;

  OnSearchGroupRresh listener = null;

  /**
   * Host-side hooks for the search keyword, item clicks by position and id, and the search hint.
   */
  public interface OnSearchGroupRresh {
    String getKeyword();

    void onItemClick(int position, long id);

    String getSearchHint();
  }

  public SearchGroupAdapter(Context context) {
    this.items = new ArrayList();
    this.context = context;
    inflater = LayoutInflater.from(context);
  }

  public void addItems(List lis) {
    items.addAll(lis);
  }

  public void setListener(OnSearchGroupRresh listener) {
    this.listener = listener;
  }

  public void clearItems() {
    items.clear();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    // There is no header offset here: the position is the list index.
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SearchViewHolder holder;

    if (convertView == null) {
      convertView = inflater.inflate(R.layout.chatplug_item_recommend, null);
      holder = new SearchViewHolder();
      bindViews(holder, convertView);
      convertView.setTag(holder);
    } else {
      holder = (SearchViewHolder) convertView.getTag();
    }
    // Each item must be a TGroupBriefInfo, and a new GangGroup is built on every bind.
    TGroupBriefInfo info = (TGroupBriefInfo) getItem(position);
    GangGroup group = new GangGroup(info);
    fillItemView(position, holder, group, convertView);

    return convertView;

  }

  private class SearchViewHolder {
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

  private void bindViews(SearchViewHolder holder, View v) {
    if (holder == null) {
      return;
    }
    holder.avatar = (AvatarImageView) v.findViewById(R.id.gang_request_avatar);
    holder.name = (TextView) v.findViewById(R.id.gang_request_friend_name);
    holder.gender = (TextView) v.findViewById(R.id.gang_request_friend_gender);
    holder.msg = (TextView) v.findViewById(R.id.gang_request_msg);
    holder.gameName = (TextView) v.findViewById(R.id.gang_game_name);
    holder.mmText = (TextView) v.findViewById(R.id.gang_game_mm_tv);
    holder.acceptButton = (Button) v.findViewById(R.id.gang_request_accept_btn);
    holder.status = (TextView) v.findViewById(R.id.gang_request_status);
    holder.levelIcon = (ImageView) v.findViewById(R.id.group_level);
  }

  private void fillItemView(int position, SearchViewHolder holder,
      GangGroup group, View v) {
    if (holder == null || group == null || v == null) {
      return;
    }
    // The row listener gets the position and group of this bind, replacing any listener left by an
    // earlier item.
    v.setOnClickListener(new SearchGroupItemClickListener(this, position, group));
    holder.avatar.setAsyncImageUrl(group.headUrl);
    holder.name.setText(group.groupName);
    holder.gender.setText(group.memberCount + "/" + group.maxMemberNum);
    // Without an owner, the owner text is cleared.
    if (group.owner != null) {
      holder.msg.setText("圈主  " + group.owner.nickName);
    } else {
      holder.msg.setText("");
    }
    holder.gameName.setText(group.relativeGame);
    if (group.genderPercent >= 0) {
      // 100 minus genderPercent: 30 is shown as "MM 70%". A negative value clears the text.
      String mm = Integer.toString(100 - group.genderPercent) + "%";
      holder.mmText.setText("MM " + mm);
    } else {
      holder.mmText.setText("");
    }

    // The join button and its listener only show for groups the user is neither in nor manages;
    // otherwise the status text takes its place.
    if (!group.isContainSelf() && !group.isManager()) {
      holder.status.setVisibility(View.GONE);
      holder.acceptButton.setVisibility(View.VISIBLE);
      holder.acceptButton.setOnClickListener(new SearchGroupJoinClickListener(this, group,
          position));
    } else {
      holder.status.setVisibility(View.VISIBLE);
      holder.acceptButton.setVisibility(View.GONE);
    }
    UtilTool.setGroupLevelIcon(holder.levelIcon, group.mLevel);
    // The tag carries the GangGroup so that onClick can read its id without looking up a position.
    holder.levelIcon.setTag(group);
    holder.levelIcon.setOnClickListener(this);

  }

  @Override
  public void onClick(View v) {
    // Only level icons get this adapter as their click listener, and they carry a GangGroup tag.
    // Untagged views, or views with any other tag type, do nothing.
    if (v.getTag() == null) {
      return;
    }
    if (v.getTag() instanceof GangGroup) {
      UtilTool.openGroupLevelPage(context, ((GangGroup) v.getTag()).gangGroupId);
    }
  }
}
