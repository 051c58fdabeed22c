/*
 * Binds recommended-user entries from SafeAdapter's data into rows showing avatar, nickname,
 * gender and age, recommendation reason, and a circular match-degree indicator. Views are inflated
 * once and reused through a tagged ViewHolder. A row is rebound only when its item differs from
 * the one the holder last showed.
 */
package com.tencent.gamejoy.ui.someone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.RecommendUserInfo;
import com.tencent.gamejoy.model.profile.SimpleUserInfo;
import com.tencent.gamejoy.ui.global.widget.AbsViewHolder;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.CycleProgressWithTextView;
import com.tencent.gamejoy.ui.global.widget.GenderAndAgeView;

public class RecommendedFriendsAdapter extends SafeAdapter
{
  @Override
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ViewHolder localViewHolder;
    if (paramView == null)
    {
      localViewHolder = new ViewHolder();
      paramView = View.inflate(paramViewGroup.getContext(), R.layout.item_recommend_friend_for_someone_list, null);
      localViewHolder.avatar = ((AvatarImageView)paramView.findViewById(R.id.friend_list_avatar));
      // The foreground is cleared once at inflate time; recycled rows keep that setting, so it is
      // not repeated on reuse.
      localViewHolder.avatar.setForeground(null);
      localViewHolder.nameText = ((TextView)paramView.findViewById(R.id.friend_list_friend_name));
      localViewHolder.ageView = ((GenderAndAgeView)paramView.findViewById(R.id.friend_list_friend_age));
      localViewHolder.reasonText = ((TextView)paramView.findViewById(R.id.friend_list_recommend_reason));
      localViewHolder.matchDegreeView = ((CycleProgressWithTextView)paramView.findViewById(R.id.friend_list_recommend_matchdegree));
      paramView.setTag(localViewHolder);
    }
    else
    {
      localViewHolder = (ViewHolder)paramView.getTag();
    }
    RecommendUserInfo localRecommendUserInfo = (RecommendUserInfo)getItem(paramInt);
    // The comparison is by reference: binding the same object to the same holder again skips every
    // setter, which avoids reloading the avatar, and a null item leaves the recycled row's old
    // contents.
    if ((localRecommendUserInfo != null) && (localRecommendUserInfo != localViewHolder.data))
    {
      // The item is stored even when getUserInfo returns null, and in that case no view is
      // updated.
      localViewHolder.data = localRecommendUserInfo;
      SimpleUserInfo localSimpleUserInfo = localRecommendUserInfo.getUserInfo();
      if (localSimpleUserInfo != null)
      {
        localViewHolder.avatar.setAsyncImageUrl(localSimpleUserInfo.getFaceUrl());
        localViewHolder.nameText.setText(localSimpleUserInfo.getNickName());
        localViewHolder.ageView.setGender(localSimpleUserInfo.getGender());
        localViewHolder.ageView.setAge(localSimpleUserInfo.getAge());
        localViewHolder.reasonText.setText(localRecommendUserInfo.getRecommendReason());
        // The top three entries get a highlighted progress color
        if (paramInt < 3)
          localViewHolder.matchDegreeView.setCycleProgressColor(-437164);
        else
          localViewHolder.matchDegreeView.setCycleProgressColor(-30207);
        // The match degree is set on each rebind, after the progress color for the row's position.
        localViewHolder.matchDegreeView.setProgress(localRecommendUserInfo.matchDegree);
      }
    }
    return paramView;
  }

  /**
   * Holds the five views found at inflate time; the data field it inherits records the last item
   * bound, which getView compares against.
   */
  public static class ViewHolder extends AbsViewHolder
  {
    public AvatarImageView avatar;
    public GenderAndAgeView ageView;
    public CycleProgressWithTextView matchDegreeView;
    public TextView nameText;
    public TextView reasonText;
  }
}
