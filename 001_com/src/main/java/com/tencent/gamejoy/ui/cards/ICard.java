/*
 * Base for list cards. The constructor stores the context and then calls initView, which inflates
 * getLayoutId() only when it is nonzero. Subclasses either override getLayoutId or build the view
 * themselves in initView. setData stores the object and then calls the onDataBound hook.
 */
package com.tencent.gamejoy.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ICard {
	public ICard(Context context) {
		// Must be set before initView, since subclass initView code reads context. Subclass fields
		// with initializers would overwrite values assigned during initView.
		this.context = context;
		initView();
	}

	protected void initView() {
		int id = getLayoutId();
		if (id != 0)
			view = LayoutInflater.from(this.context).inflate(id, null);
	}

	protected void onDataBound() {

	}

	protected View findViewById2(int pid) {
		// view is null when getLayoutId returns 0 and initView is not overridden.
		return view.findViewById(pid);
	}

	public void setData(Object data) {
		this.data = data;
		onDataBound();
	}

	public void setType(int tp) {
		type = tp;
	}

	public View getView() {
		return view;
	}

	protected int getLayoutId() {
		return 0;
	}

	public Context context;

	protected View view;

	protected Object data;

	protected int type;
}
