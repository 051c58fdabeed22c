/*
 * Renders the recommended groups of one dimension as list rows and handles clicks on each row's
 * avatar, level icon and join button. getView binds each DimensionRecommendGroupBean's group info
 * and recommendation reason into a recycled row, and tags the three clickable views with the group
 * id. onClick is registered on those views and reads the tag back to decide whether to send a join
 * request, open the group or open its level page.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupBriefInfo;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.ReportAgent;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.core.data.DataModel;
import com.tencent.qqgame.chatgame.ui.groupchart.GroupChartAvatar;

public class RecommendGroupByDimensionAdapter extends SafeAdapter implements View.OnClickListener {
  private Context context = null;
  private LayoutInflater inflater;

  /**
   * With a null context no inflater is created, and getView then returns null for every row.
   */
  public RecommendGroupByDimensionAdapter(Context context) {
    if (context != null) {
      this.context = context;
      inflater = LayoutInflater.from(context);
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    if (inflater == null) {
      return null;
    }
    if (convertView == null) {
      // Listeners are attached once, when the row is created. Because each click reads the group
      // id from the view tag, a recycled row acts on whichever group was bound to it last.
      convertView = inflater.inflate(R.layout.chatplug_recommend_group_by_dimension_listitem, null);
      DimensionViewHolder holder = new DimensionViewHolder();

      convertView.setTag(holder);

      holder.avatar = (GroupChartAvatar) convertView.findViewById(R.id.gang_request_avatar);
      holder.avatar.setOnClickListener(this);
      holder.name = (TextView) convertView.findViewById(R.id.gang_request_friend_name);
      holder.memberInfo = (TextView) convertView.findViewById(R.id.gang_member_info);
      holder.levelIcon = (ImageView) convertView.findViewById(R.id.group_level);
      holder.levelIcon.setOnClickListener(this);

      holder.gameName = (TextView) convertView.findViewById(R.id.game_name);
      holder.gangGameName = (TextView) convertView.findViewById(R.id.gang_game_name);
      holder.acceptButton = (Button) convertView.findViewById(R.id.gang_request_accept_btn);
      holder.acceptButton.setOnClickListener(this);

      holder.status = (TextView) convertView.findViewById(R.id.gang_request_status);
    }
    // Each item must be a DimensionRecommendGroupBean, or the cast throws ClassCastException.
    DimensionViewHolder holder = (DimensionViewHolder) convertView.getTag();
    DimensionRecommendGroupBean dimensionRecommendGroupBean = (DimensionRecommendGroupBean) getItem(position);
    TGroupBriefInfo groupBriefInfo = dimensionRecommendGroupBean.groupInfo;
    // When the bean has no group info, the row keeps its previous contents and tags.
    if (groupBriefInfo != null) {
      holder.avatar.setTag(groupBriefInfo.id);
      holder.levelIcon.setTag(groupBriefInfo.id);
      holder.acceptButton.setTag(groupBriefInfo.id);
      holder.avatar.setAsyncImageUrl(groupBriefInfo.face);
      holder.name.setText(groupBriefInfo.name);
      holder.memberInfo.setText(groupBriefInfo.memberNum + "/" + groupBriefInfo.maxMemberNum);
      UtilTool.setGroupLevelIcon(holder.levelIcon, groupBriefInfo.level);
      // The game name falls back to empty text so that a reused row does not show the previous
      // group's game.
      if (groupBriefInfo.relatedGame != null && !TextUtils.isEmpty(groupBriefInfo.relatedGame.gameName)) {
        holder.gameName.setText(groupBriefInfo.relatedGame.gameName);
      } else {
        holder.gameName.setText("");
      }
      if (!TextUtils.isEmpty(dimensionRecommendGroupBean.reason)) {
        holder.gangGameName.setVisibility(View.VISIBLE);
        holder.gangGameName.setText(dimensionRecommendGroupBean.reason);
      } else {
        holder.gangGameName.setVisibility(View.GONE);
      }

      // A member sees the status text in place of the join button, and each branch sets both
      // views.
      if (groupBriefInfo.amIInGroup) {
        holder.acceptButton.setVisibility(View.GONE);
        holder.status.setVisibility(View.VISIBLE);

      } else {
        holder.acceptButton.setVisibility(View.VISIBLE);
        holder.status.setVisibility(View.GONE);
      }
    }

    return convertView;
  }

  class DimensionViewHolder {
    GroupChartAvatar avatar;
    TextView name;
    TextView memberInfo;
    ImageView levelIcon;
    TextView gameName;
    TextView gangGameName;
    Button acceptButton;

    TextView status;
  }

  @Override
  public void onClick(View v) {
    // Untagged views are ignored, and every branch below also requires a Long tag.
    if (v.getTag() == null) {
      return;
    }
    // A waiting dialog opens before the request so the user sees progress while updateGangGroup
    // works on the tagged id.
    if (v instanceof Button && v.getTag() instanceof Long) {
      DataModel.getPlatformFactory().openWithFlag(
          PluginConstant.context,
          "正在发送请求，请稍候", "", true);
      DataModel.getInstance(PluginConstant.context).updateGangGroup(
          (Long) v.getTag(), false, "", 1004);
      ReportAgent.init(1199, PluginConstant.context);
    } else if (v instanceof GroupChartAvatar && v.getTag() instanceof Long) {
      DataModel.getPlatformFactory().openGangGroup(PluginConstant.context, (Long) v.getTag(),
          -1, null, null);
      ReportAgent.init(1198, PluginConstant.context);
    } else if (v instanceof ImageView && v.getTag() instanceof Long) {
      UtilTool.openGroupLevelPage(context, (Long) v.getTag());
    }
  }
}
