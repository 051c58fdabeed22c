/*
 * Turns a flat TUserInfo list into list rows of five users each. getCount turns the user count
 * into a row count. getView fills row p with users p*5 to p*5+4, reusing a ViewHolder kept in the
 * row's tag. Each shown avatar is tagged with a UserData holding the user and its 1-based place,
 * and all avatars share one click listener.
 */
package com.tencent.gamejoy.ui.channel.detail.activitys;

import TelreZo.TUserInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.component.ui.widget.adapter.SafeAdapter;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.model.profile.UserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.global.widget.GamejoyAvatarImageView;

import java.util.ArrayList;

//频道送心列表适配器
public class ChannelSendHeartListAdapter extends SafeAdapter<TUserInfo>
{
	public static String TAG = ChannelSendHeartListAdapter.class.getSimpleName();
	
	TActivity activity = null;
	
	LayoutInflater inflater;
	
	/**
	 * The three id arrays run in parallel: index i names the layout, avatar and name views of slot
	 * i, and each has five entries to match ViewHolder.
	 */
	private int[] layoutIds = new int[] {R.id.sendheart_user_layout_1, R.id.sendheart_user_layout_2, R.id.sendheart_user_layout_3,
			  R.id.sendheart_user_layout_4, R.id.sendheart_user_layout_5};
	
	private int[] iconIds = new int[] {R.id.sendheart_user_icon_1, R.id.sendheart_user_icon_2, R.id.sendheart_user_icon_3, 
								  R.id.sendheart_user_icon_4, R.id.sendheart_user_icon_5};
	
	private int[] nameIds = new int[] {R.id.sendheart_user_name_1, R.id.sendheart_user_name_2, R.id.sendheart_user_name_3, 
			 R.id.sendheart_user_name_4, R.id.sendheart_user_name_5};
	
	public ChannelSendHeartListAdapter(TActivity activity)
	{
		super();		
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are row indexes, not user indexes.
		return position;
	}
	
	@Override
	public int getCount()
	{
		int repCount = 0;
		ArrayList<TUserInfo> userInfos = (ArrayList<TUserInfo>) this
				.getDatas();
		if (userInfos != null && userInfos.size() > 0)
		{
			int listSize = userInfos.size();
			// Rounds up: 10 users give 2 rows, 12 give 3, and null or empty data gives 0.
			if (listSize % 5 == 0)
				repCount = listSize / 5; //对于每5个成员分为一组						
			else
				repCount = listSize / 5 +1;				

		}
		return repCount;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		boolean needInflate = false;
		// A given view is reused only when its tag is a ViewHolder; any other view is replaced by
		// a fresh inflation.
		if (convertView != null)
		{
			Object holder = convertView.getTag();
			if (holder != null && holder instanceof ViewHolder)
			{
				viewHolder = (ViewHolder) holder;
			}
			else
			{
				needInflate = true;
			}
		}
		else
		{
			needInflate = true;
		}

		if (needInflate)
		{
			convertView = inflater.inflate(R.layout.channel_detail_sendheart_userlist_layout, null);
			viewHolder = new ViewHolder();
			for (int i = 0; i < 5; i++) {
				viewHolder.layouts[i] = (LinearLayout)convertView.findViewById(layoutIds[i]);
				viewHolder.avatars[i] = (GamejoyAvatarImageView)convertView.findViewById(iconIds[i]);
				viewHolder.names[i] = (TextView)convertView.findViewById(nameIds[i]);
			}
			
			convertView.setTag(viewHolder);
		}

		// Every slot is hidden first, so a recycled row never shows users from its former
		// position.
		for (int i = 0; i < 5; i++) {
			viewHolder.layouts[i].setVisibility(View.INVISIBLE);
		}

		
		int actualNums = 0;
		ArrayList<TUserInfo> userInfos = (ArrayList) this
				.getDatas();
		if (userInfos != null && userInfos.size() > 0)
		{
			int listSize = userInfos.size();
			// Every row but the last is full, and so is the last when the count is a multiple of
			// five. Otherwise the last row holds the remainder: 12 users make row 2 show 2 users,
			// at indexes 10 and 11.
			if ((position < getCount() - 1) || (listSize % 5 == 0))// 非最后一个，有几个显示几个
			{
				actualNums = 5;

			} 
			else if (position == getCount() - 1) // 最后一个，listSize % 5个已经被显示
			{
				actualNums = getDatas().size() % 5;
			}
		}
	
		for (int i = 0; i < actualNums; i++) {
			// Maps slot i of this row to a flat index; with 12 users, row 1 slot 3 is index 8,
			// tagged with position 9.
			int posNum = position * 5 + i;
			// The UserInfo wrapper is built only to supply the mark type and level for
			// setUserMark.
			UserInfo userInfo = new UserInfo(userInfos.get(posNum));
			UserData userData = new UserData();
			userData.userInfo = userInfos.get(posNum);
			userData.position = posNum + 1;//赋予自己列表里的位置
			
			viewHolder.layouts[i].setVisibility(View.VISIBLE);
			
			viewHolder.avatars[i].setAsyncImageUrl(userInfos.get(posNum).face);
			viewHolder.avatars[i].setUserMark(userInfo.getMarkType(), userInfo.getMarkLevel());
			
			viewHolder.names[i].setText(userInfos.get(posNum).nickName);
			
			viewHolder.avatars[i].setOnClickListener(clickListener);
			viewHolder.avatars[i].setTag(userData);
		}

		return convertView;
	}
	
	//头像点击事件监听器
	private View.OnClickListener clickListener = new SendHeartAvatarClickListener(this);
	
	//用户数据
	public class UserData
	{
		public TUserInfo userInfo;
		public int position = 0; //该用户在列表里面的位置
	}
	
	/**
	 * Holds the five slot views of one row, found once at inflation and kept in the row's tag.
	 */
	public static class ViewHolder
	{
		public LinearLayout[] layouts = new LinearLayout[5];
		
		public GamejoyAvatarImageView[] avatars = new GamejoyAvatarImageView[5];

		public TextView[] names = new TextView[5];
	}

}
