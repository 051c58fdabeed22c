/*
 * Base for the person-center panels: it holds the context, the viewed user's id and type, and the
 * logged-in user's uin read once at construction. Subclasses build their view in getView, usually
 * with the inflater taken from the context, and receive data through bindData and updateState.
 */
package com.tencent.gamejoy.ui.circle.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.model.profile.BusinessUserInfo;

public abstract class BasePanel {
	/**
	 * 个人id
	 */
	protected volatile long userId;
	/**
	 * 用户类型
	 */
	protected int userType = 0;
	/**
	 * 自己的id
	 */
	protected volatile long selfUin;

	protected Context context;

	public BasePanel(Context context, long userId, int userType) {
		this.context = context;
		this.userId = userId;
		this.userType = userType;
		// The logged-in uin is captured only here, so a later account change is not seen by this
		// panel.
		selfUin = MainLogicCtrl.sybLoginManager.getUin();

	}

	protected Context getContext2() {
		return context;
	}

	protected LayoutInflater getLayoutInflater() {
		// The inflater is looked up from the stored context on each call; a null context throws
		// here.
		return (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * 获取个人信息界面view
	 */
	public abstract View getView();

	/**
	 * 绑定各个模块的数据
	 * 
	 * @param selfUin
	 * @param userId
	 * @param bInfo
	 */
	public abstract void bindData(long selfUin, long userId,
			BusinessUserInfo bInfo);

	/**
	 * 刷新模块
	 * 
	 * @param type
	 */
	public abstract void updateState(int type);

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public int getUserType() {
		return userType;
	}

}
