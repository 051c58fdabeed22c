package com.tencent.gamejoy.ui.global.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

/**
 * 滑动开关: 每次切换时告诉 OnSwitchListener 新的状态.
 */
public class SlipSwitch extends CompoundButton {

	public interface OnSwitchListener {
		void onSwitch(View v, boolean on);
	}

	private OnSwitchListener switchListener;

	public SlipSwitch(Context context) {
		super(context);
	}

	public SlipSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSwitchListener(OnSwitchListener listener) {
		switchListener = listener;
	}

	@Override
	public void setChecked(boolean checked) {
		boolean changed = checked != isChecked();
		super.setChecked(checked);
		if(changed && switchListener != null) {
			switchListener.onSwitch(this, checked);
		}
	}
}
