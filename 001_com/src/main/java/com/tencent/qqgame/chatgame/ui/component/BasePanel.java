/*
 * Base for panels that show one friend's data. A subclass supplies createView, bindData and
 * onStateChanged, while this class creates the view once, holds the context and exposes resource
 * helpers. friendId and updatedId together track whether the panel shows its current friend:
 * setFriendId records the target, setUpdatedId records what was last applied, and hasPendingChange
 * compares them. Both IDs are volatile, so a write from one thread is seen by readers on others.
 */
package com.tencent.qqgame.chatgame.ui.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.qqgame.chatgame.core.data.bean.FriendInfo;

public abstract class BasePanel {
	/**
	 * 当前状态
	 */
	protected int state = 0;
	/**
	 * 更新后ID
	 */
	protected volatile long updatedId;

	public BasePanel(Context context, long friendId, int state) {
		this.context = context;
		this.friendId = friendId;
		this.state = state;
	}
	
	protected Context getContext() {
		return context;
	}
	
	protected Resources getResources() {
		return context.getResources();
	}
	
	protected String getString2(int id) {
		return getResources().getString(id);
	}
	
	protected Drawable getDrawable2(int id) {
		return getResources().getDrawable(id);
	}
	
	protected LayoutInflater getLayoutInflater() {
		return (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	protected Context context;
	
	protected volatile long friendId;

	public abstract View createView();

	private View view;

	/**
	 * The panel's view, made by createView on the first call.
	 */
	public View getView() {
		// createView runs again on the next call if it returned null, because only a non-null view
		// is kept.
		if (view == null) {
			view = createView();
		}
		return view;
	}

	public abstract void bindData(long friendId, long update_content,
			FriendInfo info);

	public abstract void onStateChanged(int newState);

	public long getFriendId() {
		return friendId;
	}

	public void setUpdatedId(long updatedId) {
		this.updatedId = updatedId;
	}

	public void setFriendId(long friendId) {
		this.friendId = friendId;
	}

	public boolean hasPendingChange() {
		// Example: after setFriendId(5) and setUpdatedId(3) this returns true; after
		// setUpdatedId(5) it returns false.
		return friendId != updatedId;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getState() {
		return state;
	}

}
