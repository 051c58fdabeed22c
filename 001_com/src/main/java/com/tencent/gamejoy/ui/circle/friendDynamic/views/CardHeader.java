/*
 * Card header that shows the poster's avatar, name, relative post time and source game, and turns
 * taps into navigation. BaseDynamicCard.setData fills it for each row through setUserInfo,
 * setPosttime, setSourceGame, setFriendDynamic and setPosition, and onClick reads the user,
 * dynamic and position stored by those calls. Taps on the avatar or name open the user's profile,
 * and taps on the game name open its label action; each is reported as position plus one with its
 * own code.
 */
package com.tencent.gamejoy.ui.circle.friendDynamic.views;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamejoy.R;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.global.utils.DateUtil;
import com.tencent.gamejoy.model.Action;
import com.tencent.gamejoy.model.circle.FriendDynamic;
import com.tencent.gamejoy.model.profile.UserInfo;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.base.UIModule;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;
import com.tencent.gamejoy.ui.global.widget.VipTextIcon;
import com.tencent.gamejoy.ui.global.widget.image.GameJoyAsyncImageView;

import java.text.SimpleDateFormat;

public class CardHeader extends FrameLayout implements View.OnClickListener {
	
	public AvatarImageView avatar;
	public AsyncImageView headerLevelIcon;
	public AsyncImageView medalIcon;
	public VipTextIcon userView; 
	private TextView dateView;
	private TextView sourceView;
	private TextView zoneBlogMarkView;// 空间博客标记
	public ImageView channelCreatorIcon;
	public ImageView shutupIcon;
	public TextView fakeStatusView;
	public TextView gameAreaView;
	public ImageView moreIcon;
	
	private UserInfo userInfo;
	
	private FriendDynamic friendDynamic;
	
	/**
	 * Row position from the adapter; reports use it plus one.
	 */
	private int position;

	public CardHeader(Context context) {
		super(context);
		initViews();
	}
	
	public CardHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public CardHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	/**
	 * Optional markers start hidden; here only showZoneBlogMark reveals one, and the rest are
	 * reachable through the public fields.
	 */
	private void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.item_friend_dynamic_card_header, null);
		
		avatar = (AvatarImageView) view.findViewById(R.id.avatar);
		userView = (VipTextIcon) view.findViewById(R.id.userview);
		dateView = (TextView) view.findViewById(R.id.date);
		sourceView = (TextView) view.findViewById(R.id.source);
		zoneBlogMarkView = (TextView) view.findViewById(R.id.zone_blog_mark);
		zoneBlogMarkView.setVisibility(View.GONE);
		
		shutupIcon = (ImageView) view.findViewById(R.id.shutup);
		shutupIcon.setVisibility(View.GONE);
		
		fakeStatusView = (TextView) view.findViewById(R.id.fake_feed_status);
		fakeStatusView.setVisibility(View.GONE);
		
		gameAreaView = (TextView) view.findViewById(R.id.gameare);
		gameAreaView.setVisibility(View.GONE);
		
		headerLevelIcon = (GameJoyAsyncImageView) view.findViewById(R.id.header_level);
		// Default and failure images are both transparent, so an unloaded level icon leaves an
		// empty slot.
		headerLevelIcon.setAsyncFailImage(R.color.transparent);
		headerLevelIcon.setAsyncDefaultImage(R.color.transparent);
		headerLevelIcon.setOnClickListener(null);
		headerLevelIcon.setVisibility(View.GONE);
		headerLevelIcon.setForeground(null);
		
		medalIcon = (GameJoyAsyncImageView) view.findViewById(R.id.medal);
		medalIcon.setAsyncFailImage(R.color.transparent);
		medalIcon.setAsyncDefaultImage(R.color.transparent);
		medalIcon.setOnClickListener(null);
		medalIcon.setVisibility(View.GONE);
		medalIcon.setForeground(null);
		
		channelCreatorIcon = (ImageView) view.findViewById(R.id.channel_creator);
		channelCreatorIcon.setVisibility(View.GONE);
		
		moreIcon = (ImageView) view.findViewById(R.id.more);
		moreIcon.setVisibility(View.GONE);
		
		// The inflated layout had no parent, so its size comes from these params.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(view, params);
	}
	
	public void setUserInfo(UserInfo user) {
		
		// A null user clears the views and listeners left by an earlier user.
		if (user != null) {
			
			userInfo = user;
			
			avatar.setAsyncImageUrl(user.avatarUrl);
			userView.setUserInfo(user);
			userView.setVisibility(View.VISIBLE);
			
			avatar.setVipMarker(user.isBlueVip(), user.isRedVip());
			
			// Listeners are attached here only when a user is present and are removed in the null
			// branch, so an avatar or name tap reaches onClick only after a user has been stored.
			avatar.setOnClickListener(this);
			userView.setOnClickListener(this);
		} else {
			userInfo = null;
			avatar.setAsyncImageUrl(null);
			avatar.setVipMarker(false, false);
			// INVISIBLE keeps the name's space, so the header layout does not shift.
			userView.setVisibility(View.INVISIBLE);
			avatar.setOnClickListener(null);
			userView.setOnClickListener(null);
		}
	}
	
	/**
	 * Clears the source game first, which hides its hint, and then shows the zone blog mark in its
	 * place.
	 */
	public void showZoneBlogMark() {
		setSourceGame(null);
		zoneBlogMarkView.setVisibility(View.VISIBLE);
	}
	
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd kk-mm-ss");
	
	// posttime 单位为秒
	public void setPosttime(long posttime) {
		// posttime is in seconds, so it is multiplied by 1000 to give milliseconds before
		// formatting; 60 becomes 60000.
		String time = DateUtil.formatRelativeTime(1000*posttime);
		dateView.setText(time);
	}
	
	public void setSourceGame(String gameName) {
		// The hint is looked up on each call; a null or empty name makes it INVISIBLE but keeps
		// its space.
		View view = findViewById(R.id.source_hint);
		view.setVisibility(TextUtils.isEmpty(gameName) ? View.INVISIBLE : View.VISIBLE);
		sourceView.setText(gameName);
		sourceView.setOnClickListener(this);
	}
	
	public void setFriendDynamic(FriendDynamic fdynamic){
		friendDynamic = fdynamic;
	}
	
	public void setPosition(int pos){
		position = pos;
	}

	public TextView getFakeStateTextvie(){
		return fakeStatusView;
	}
	
	
	
	@Override
	public void onClick(View v) {
		
		// Opens the profile with an action of type 5 whose actionId is the user's uin, reported
		// under code "3".
		if (v == avatar || v == userView) {
			Action action = new Action();
			action.actionType = 5;
			action.actionId = String.valueOf(userInfo.uin);
			UIModule.handleAction((Activity) getContext(), action);
			
			MainLogicCtrl.statics.reportActivityEventCode((TActivity) getContext(), position+1 , "", "3");
		}else if(v == sourceView){
			
			UIModule.handleAction((Activity) getContext(), friendDynamic.gameLabeJumpActionInfo);
			MainLogicCtrl.statics.reportActivityEventCode((TActivity) getContext(), position+1, "", "2");
		}else if(v == fakeStatusView){
			
		}
		
		
	}
}
