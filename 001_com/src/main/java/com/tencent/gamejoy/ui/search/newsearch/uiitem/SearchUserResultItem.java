/*
 * Shows one user in the search results and opens that user's personal page when the row is tapped.
 * bindData fills the avatar, nickname, QQ number, account name, most recent game and friend status
 * from a TSearchUserInfo. It hides the optional lines that have no value and stores the whole
 * object on the root view's tag. onClick reads the tag back, starts the page by userInfo.uid, and
 * reports the click with the keyword, position and activity from the last bind.
 */
package com.tencent.gamejoy.ui.search.newsearch.uiitem;

import TelreZo.TSearchUserInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.ui.circle.PersonCenterActivity;
import com.tencent.gamejoy.ui.global.widget.AvatarImageView;

public class SearchUserResultItem extends LinearLayout implements View.OnClickListener {
	
	/**rootView*/
	public View rootView;
	/**用户头像*/
	public AvatarImageView userAvatar;
	/**用户名称*/
	public TextView userName;
	/**QQ号码*/
	public TextView userQq;
	/**游戏宝账号*/
	public TextView userSybAccount;
	/**最近在玩游戏*/
	public TextView userGame;
	/**状态信息*/
	public TextView userStatus;
	/** 底部分割线*/
    public View dividerLine;
    
    /**
     * Written by each successful bindData and read by onClick for its report.
     */
    private TActivity activity = null;
    private String   keyword  = "";
    private int      position = 0;
	
	public SearchUserResultItem(final Context context) {
        super(context);
        initViews(context);
    }
	
	public SearchUserResultItem(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
	
	/**
	 * inflate returns this item because it is passed as the root, so the click listener set on
	 * rootView covers the whole row.
	 */
	private void initViews(final Context context) {
        // 获取控件
        rootView = LayoutInflater.from(context).inflate(R.layout.item_searchresult_user, this);
        
        userAvatar = (AvatarImageView)findViewById(R.id.user_avatar);
        userAvatar.setForeground(null);
        userName = (TextView)findViewById(R.id.user_name);
        userQq = (TextView)findViewById(R.id.user_qquin);
        userSybAccount = (TextView)findViewById(R.id.user_sybuin);
        userGame = (TextView)findViewById(R.id.user_game);
        userStatus  = (TextView)findViewById(R.id.user_status);
        dividerLine = findViewById(R.id.divider_line);
        
        // 添加view点击的监听
		rootView.setOnClickListener(this);
    }
	
	/**
	 * Returns without changes when userData or its userInfo is null, so a reused row keeps its
	 * previous user.
	 */
	public void bindData(final TSearchUserInfo userData, boolean isLastData, String keyword, int position, TActivity activity) {
        if (userData == null || userData.userInfo == null) {
        	return;
        }
        
        this.keyword  = keyword;
        this.position = position;
        this.activity = activity;
        final TSearchUserInfo info = userData;

        // 保存信息到view tag中，点击时使用
    	rootView.setTag(info);
        
        userAvatar.setAsyncImageUrl(info.userInfo.face);
        
        userName.setText(info.userInfo.nickName);
        
        // An empty QQ value and the string "0" both count as no QQ number and hide the line.
        if (TextUtils.isEmpty(info.qq) || info.qq.equals("0")) {
        	userQq.setVisibility(View.GONE);
        } else {
        	userQq.setVisibility(View.VISIBLE);
        	userQq.setText("QQ号:" + info.qq);
        }
        
        if (TextUtils.isEmpty(info.accountName)) {
        	userSybAccount.setVisibility(View.GONE);
        } else {
        	userSybAccount.setVisibility(View.VISIBLE);
        	userSybAccount.setText("手游宝账号:" + info.accountName);
        }
        
        // Only the first recent game is shown; a null or empty list leaves the string empty, which
        // hides the line below.
        String gameNameStr = "";
        if (info.recentPlayGames != null && info.recentPlayGames.size() > 0) {
        	gameNameStr = "最近在玩:" + info.recentPlayGames.get(0);
        }
        if (TextUtils.isEmpty(gameNameStr)) {
        	userGame.setVisibility(View.GONE);
        } else {
        	userGame.setVisibility(View.VISIBLE);
        	userGame.setText(gameNameStr);
        }
        
        // relationType 1 shows the added label in the friend colour; every other value, such as 0
        // or a negative one, shows the add label.
        if (info.relationType == 1) {
        	userStatus.setText("已添加");
        	userStatus.setTextColor(DLApp.getAppContext().getResources().getColor(R.color.search_result_user_item_friend));
        } else {
        	userStatus.setText("+添加");
        	userStatus.setTextColor(DLApp.getAppContext().getResources().getColor(R.color.search_result_user_item_fresh));
        }
        
        // 列表最后一项的时候，隐藏分隔线
        if (isLastData) {
        	dividerLine.setVisibility(View.GONE);
        } else {
        	dividerLine.setVisibility(View.VISIBLE);
        }
    }

	@Override
	public void onClick(View v) {
		if (v == rootView) {
			TSearchUserInfo info = (TSearchUserInfo)v.getTag();
			// userInfo is checked again because the tag is read at tap time; an unbound row has a
			// null tag and ignores the tap.
			if (info != null && info.userInfo != null) {
				PersonCenterActivity.start(DLApp.getAppContext(), info.userInfo.uid);
				
				// 发送上报
				MainLogicCtrl.statics.reportActivityEventCode(activity, position, "", new String[]{keyword});
			}
		}
		
		switch (v.getId()) {
		
		default:
			
			break;
		}
	}

}
