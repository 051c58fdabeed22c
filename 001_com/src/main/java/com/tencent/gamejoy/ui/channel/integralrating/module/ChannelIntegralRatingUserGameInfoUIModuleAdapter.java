/*
 * Single-row adapter for the current user's own standing in the channel ranking: avatar, nickname,
 * percentage, monthly score, rank, and a message that depends on the rank. getCount is fixed at 1,
 * so only the first entry of the data list set by ChannelIntegralRatingUserInfoUIModule is shown.
 * The row reuses its views through the ViewHolder kept in its tag.
 */
package com.tencent.gamejoy.ui.channel.integralrating.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.ui.channel.integralrating.data.UserChannelRankInfo;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;

/**
 * adapter 为个人定制,用于 我的频道 积分排行 个人信息显示
 * 
 */
public class ChannelIntegralRatingUserGameInfoUIModuleAdapter extends SafeAdapter {
	/* 上下文变量 */
	private Context context;
	

    @Override
    public Object getItem(int position) {
        return getUserRankInfo(position);
    }


	public ChannelIntegralRatingUserGameInfoUIModuleAdapter(Context context) {
		this.context = context;

	}

	@Override
	public int getCount() {
		// 只返回1
		return 1;
	}

	public UserChannelRankInfo getUserRankInfo(int position) {
		// Returns null for an empty list, and getView then leaves the row's previous contents as
		// they are.
		if (getDatas() != null && getDatas().size() > 0) {
			return (UserChannelRankInfo) getDatas().get(position);
		}
		return null;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup viewGroup) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.user_integral_rating_layout, null);
			holder.avatar = (GamejoyAvatarImageView) convertView
					.findViewById(R.id.me_user_info_brief_avatar);
			holder.briefText = (TextView) convertView
					.findViewById(R.id.brief_textview);
			holder.integralText = (TextView) convertView
					.findViewById(R.id.integral_textview);
			holder.rankText = (TextView) convertView
					.findViewById(R.id.rank_textview);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.user_name_textview);
			holder.toastText = (TextView) convertView
			        .findViewById(R.id.toast_textview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (getUserRankInfo(i) != null) {
			UserChannelRankInfo info = getUserRankInfo(i);
			// Without user info, an empty image url and the fixed name "player" are shown instead.
			if (info.userInfo != null) {
				holder.avatar.setAsyncImageUrl(info.userInfo.face);
				holder.nameText.setText(info.userInfo.nickName);
			} else {
                holder.avatar.setAsyncImageUrl("");
                holder.nameText.setText("player");
            }
			// dPercent is a fraction: 0.873 becomes 87.3, the int cast truncates it to 87, and it
			// shows as "87%".
			String percent = (int) (info.dPercent * 100.0) + "%";
			holder.briefText.setText(percent);
			holder.integralText.setText(info.iMonthScore + "");
			holder.rankText.setText(info.iRankIndex + "");
			
			// Message bands by iRankIndex are 1; 2 to 10; 11 to 20; 21 to 100; above 100. The last
			// branch catches 0 and negative ranks.
			if (info.iRankIndex == 1) {
                holder.toastText.setText("你是今天排名第一的冠军，好羡慕！");
			}else if (info.iRankIndex > 1 && info.iRankIndex <= 10) {
                holder.toastText.setText("你当前排名第"+info.iRankIndex+"名，很厉害了！");
            }else if (info.iRankIndex > 10 && info.iRankIndex <= 20) {
                holder.toastText.setText("你当前排名"+info.iRankIndex+",再加把劲就进前十了！");
            }else if (info.iRankIndex > 20 && info.iRankIndex <= 100) {
                holder.toastText.setText("你当前排名"+info.iRankIndex+",隔壁阿花快赶上你了！");
            }else if (info.iRankIndex > 100) {
                holder.toastText.setText("天了噜，真不敢相信，你当前排名"+info.iRankIndex+"！");
            } else {
                holder.toastText.setText("吓死宝宝了，你竟然倒数第一!");
            }
			
		}

		return convertView;
	}

	private static class ViewHolder {
		// /头像
		GamejoyAvatarImageView avatar;
		// 表示简介
		TextView briefText;
		// 表示积分
		TextView integralText;
		// 表示排名
		TextView rankText;
		// 呢称
		TextView nameText;
		// 提示文字
		TextView toastText;
		
		

	}

}
