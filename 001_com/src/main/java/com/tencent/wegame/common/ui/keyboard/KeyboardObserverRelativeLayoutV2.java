/*
 * Detects the keyboard from layout positions instead of height changes. init adds a zero-height
 * invisible view pinned to the bottom, and each onLayout compares that view's top with the first
 * top seen (keyboard hidden) and the first smaller top seen (keyboard shown). Results go to the
 * observer and to keyboardShowing, which isKeyboardShowing returns.
 */
package com.tencent.wegame.common.ui.keyboard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.common.log.TLog;

/**
 * 在底部放一个不可见的 View，根据它在布局时的 top 值变化判断键盘的弹起和收起
 */
public class KeyboardObserverRelativeLayoutV2 extends KeyboardObserverRelativeLayout {
	private static final String TAG = "KeyboardObserverRelativeLayoutV2";

	private int keyboardShownTop;
	private int keyboardHiddenTop;

	/**
	 * 键盘是否曾经弹起过
	 */
	private boolean hasKeyboardShown;

	private View bottomView;

	public KeyboardObserverRelativeLayoutV2(Context context) {
		super(context);
		init();
	}

	public KeyboardObserverRelativeLayoutV2(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public KeyboardObserverRelativeLayoutV2(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		// setFitsSystemWindows is only called from API 14 on, where the setter exists.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			fitSystemWindows();
		}

		bottomView = new View(getContext());
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
		bottomView.setVisibility(INVISIBLE);
		addView(bottomView, params);
	}

	@TargetApi(14)
	private void fitSystemWindows() {
		setFitsSystemWindows(true);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Both reference tops are captured once and never reset: the first layout's top is the
		// hidden position, and the first smaller top is the shown position. Example: hidden 1800,
		// then 1000, gives a shown top of 1000 and a reported height of 800. Tops that match
		// neither are ignored, and a match fires again on every layout at that position.
		int bottomTop = bottomView.getTop();
		if (keyboardHiddenTop == 0) {
			keyboardHiddenTop = bottomTop;
		}
		if (keyboardShownTop == 0 && bottomTop < keyboardHiddenTop) {
			keyboardShownTop = bottomTop;
		}

		if (bottomTop == keyboardShownTop) {
			onKeyboardShown(keyboardHiddenTop - keyboardShownTop);
		} else if (bottomTop == keyboardHiddenTop) {
			// A hide is reported only after at least one show, so the initial layout does not
			// announce a hide.
			if (hasKeyboardShown) {
				onKeyboardHidden();
			}
		}
	}

	protected void onKeyboardShown(int height) {
		TLog.i(TAG, "onKeyboardShown " + height);
		hasKeyboardShown = true;
		keyboardShowing = true;
        if (keyboardObserver != null) {
            keyboardObserver.onKeyboardShow(height);
        }
    }

    protected void onKeyboardHidden() {
        TLog.i(TAG, "onKeyboardHidden");
		keyboardShowing = false;
        if (keyboardObserver != null) {
            keyboardObserver.onKeyboardHide();
        }
    }

    private boolean keyboardShowing;

    @Override
    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }
}
