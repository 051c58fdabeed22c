/*
 * Binds ranking rows of TGroupUserInfo4Chart items. Each row gets a rank marker, avatar, display
 * name, a highlight for the current user, and either a formatted score or a money icon. showMoney
 * is fixed per adapter; it sets score or money mode once, when a row view is inflated, and getView
 * follows that mode on every later bind. Row data comes from SafeAdapter's getItem.
 */
package com.tencent.qqgame.chatgame.ui.ganggroup;

import BelbeRa.TGroupUserInfo4Chart;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.qqgame.chatgame.R;
import com.tencent.qqgame.chatgame.constant.PluginConstant;
import com.tencent.qqgame.chatgame.constant.UtilTool;
import com.tencent.qqgame.chatgame.ui.widget.AvatarImageView;

public class GroupMemberGameChartAdapter extends SafeAdapter {

	private Context context;
	/**
	 * When true, rows hide the score text and show the money icon. When false, rows show the score
	 * formatted by UtilTool.formatCount.
	 */
	private boolean showMoney;

	public GroupMemberGameChartAdapter(Context context, boolean showMoney) {
		this.context = context;
		this.showMoney = showMoney;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context,
					R.layout.chatplug_group_member_chart_item, null);
			ChartViewHolder holder = new ChartViewHolder();
			holder.medalIcon = (ImageView) convertView
					.findViewById(R.id.medal);
			holder.orderText = (TextView) convertView.findViewById(R.id.order);
			holder.avatar = (AvatarImageView) convertView.findViewById(R.id.avatar);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.signIcon = (ImageView) convertView.findViewById(R.id.sign);
			holder.scoreText = (TextView) convertView.findViewById(R.id.score);
			holder.moneyIcon = (ImageView) convertView.findViewById(R.id.money);
			convertView.setTag(holder);
			
			// Done only at inflate: showMoney is assigned only in the constructor, so recycled
			// views already carry the right mode.
			if (showMoney) {
				holder.scoreText.setVisibility(View.GONE);
				holder.moneyIcon.setVisibility(View.VISIBLE);
			} else {
				holder.scoreText.setVisibility(View.VISIBLE);
				holder.moneyIcon.setVisibility(View.GONE);
			}
		}

		final ChartViewHolder holder = (ChartViewHolder) convertView.getTag();
		// The item is used without a null check, so every position must map to a
		// TGroupUserInfo4Chart with a non-null groupUserInfo.
		TGroupUserInfo4Chart item = (TGroupUserInfo4Chart) getItem(position);
		// Ranks 1 to 3 show a medal image instead of the number and, in money mode, a matching
		// money picture; for example, order 2 gets the second medal and the second money image.
		// Any other order, such as 7, shows the text "7" and hides the money icon even in money
		// mode.
		if (item.order == 1) {
			holder.medalIcon.setVisibility(View.VISIBLE);
			holder.orderText.setVisibility(View.INVISIBLE);
			holder.medalIcon
					.setImageResource(R.drawable.chatplug_gang_rank_first_pic);
			if (showMoney) {
				holder.moneyIcon.setVisibility(View.VISIBLE);
				holder.moneyIcon
						.setImageResource(R.drawable.chatplug_tuhao_money);
			}
		} else if (item.order == 2) {
			holder.medalIcon.setVisibility(View.VISIBLE);
			holder.orderText.setVisibility(View.INVISIBLE);
			holder.medalIcon
					.setImageResource(R.drawable.chatplug_gang_rank_second_pic);
			if (showMoney) {
				holder.moneyIcon.setVisibility(View.VISIBLE);
				holder.moneyIcon
						.setImageResource(R.drawable.chatplug_tuhao_money_second);
			}
		} else if (item.order == 3) {
			holder.medalIcon.setVisibility(View.VISIBLE);
			holder.orderText.setVisibility(View.INVISIBLE);
			holder.medalIcon
					.setImageResource(R.drawable.chatplug_gang_rank_third_pic);
			if (showMoney) {
				holder.moneyIcon.setVisibility(View.VISIBLE);
				holder.moneyIcon
						.setImageResource(R.drawable.chatplug_tuhao_money_third);
			}
		} else {
			holder.medalIcon.setVisibility(View.INVISIBLE);
			holder.orderText.setVisibility(View.VISIBLE);
			holder.orderText.setText("" + item.order);
			holder.moneyIcon.setVisibility(View.GONE);
		}
		
		// An empty face passes null, so the recycled avatar does not keep the previous row's
		// image.
		if (!TextUtils.isEmpty(item.groupUserInfo.face)) {
			holder.avatar.setAsyncImageUrl(item.groupUserInfo.face);
		} else {
			holder.avatar.setAsyncImageUrl(null);
		}
		
		// A non-empty noteNickName is shown in place of nickName.
		if (!TextUtils.isEmpty(item.groupUserInfo.noteNickName)) {
			holder.nameText.setText(item.groupUserInfo.noteNickName);
		} else {
			holder.nameText.setText(item.groupUserInfo.nickName);
		}
		
		// The row whose uid matches PluginConstant.getUin() shows the sign icon and a highlight
		// background. Every other row resets to the list background, which recycled views need.
		if(item.groupUserInfo.uid == PluginConstant.getUin()) {
			holder.signIcon.setVisibility(View.VISIBLE);
			convertView.setBackgroundColor(context.getResources().getColor(R.color.chatplug_group_member_chart_sign));
		} else {
			holder.signIcon.setVisibility(View.GONE);
			convertView.setBackgroundColor(context.getResources().getColor(R.color.chatplug_groupchart_list_bg_color));
		}
		
		// In money mode the score text is not set because it stays hidden.
		if(!showMoney) {
			holder.scoreText.setText(UtilTool.formatCount(item.score));
		}
		
		return convertView;
	}

	private class ChartViewHolder {
		public ImageView medalIcon;
		public TextView orderText;
		public AvatarImageView avatar;
		public TextView nameText;
		public ImageView signIcon;
		public TextView scoreText;
		public ImageView moneyIcon;
	}

}
