/*
 * RelativeLayout that infers soft-keyboard show and hide events from changes in its own height and
 * forwards them to an optional KeyboardObserverView.Observer. onSizeChanged decides which event
 * happened, records it in keyboardShown and notifies the observer. When touch hiding is enabled,
 * onInterceptTouchEvent uses that flag to hide the keyboard on a down event and to swallow the
 * gesture while the keyboard is up. Touch hiding is read from the enable_touch_hide_keyboard
 * attribute in init and can be changed later through enableTouchHideKeyboard.
 */
package com.tencent.wegame.common.ui.keyboard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.common.log.TLog;
import com.tencent.wegame.common.R;

@Deprecated
public class KeyboardObserverRelativeLayout extends RelativeLayout implements
		KeyboardObserverView {
	private static final String TAG = "KeyboardObserverRelativeLayout";
	private boolean keyboardShown;

    public void setKeyboardObserver(Observer keyboardObserver) {
        this.keyboardObserver = keyboardObserver;
    }

    /**
     * Always throws here. Only subclasses that override it report a keyboard state.
     */
    public boolean isKeyboardShowing() {
        throw new UnsupportedOperationException();
    }

    protected KeyboardObserverView.Observer keyboardObserver;
	private boolean enableTouchHideKeyboard;

	public KeyboardObserverRelativeLayout(Context context) {
		super(context);
		init(null);
	}

	public KeyboardObserverRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public KeyboardObserverRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);
	}

    public void init(AttributeSet attrs) {
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.KeyboardObserverRelativeLayout);
        boolean enableTouchHideKeyboard = ta.getBoolean(
                R.styleable.KeyboardObserverRelativeLayout_enable_touch_hide_keyboard, false);
		ta.recycle();

        enableTouchHideKeyboard(enableTouchHideKeyboard);
	}

    /**
     * Stores the flag and installs a listener that hides the keyboard through KeyboardUtil using
     * this view's window token; the listener is installed whatever the flag is. The flag alone
     * decides, in onInterceptTouchEvent, whether the listener runs. A later setOnTouchDownListener
     * call replaces this listener.
     */
    public void enableTouchHideKeyboard(boolean enableTouchHideKeyboard) {
        this.enableTouchHideKeyboard = enableTouchHideKeyboard;
        setOnTouchDownListener(new OnTouchDownListener() {
            @Override
            public void onTouchDown(View view) {
                KeyboardUtil.hide(getContext(), getWindowToken());
            }
        });
    }

	private OnTouchDownListener onTouchDownListener;

	public void setOnTouchDownListener(OnTouchDownListener onTouchDownListener) {
		this.onTouchDownListener = onTouchDownListener;
	}

	public interface OnTouchDownListener {
		void onTouchDown(View view);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A change counts only when there was a previous height and it differs; the first layout
		// has oldh 0 and gives -1. Changes of 180 px or less are ignored. Example: oldh 1800 and h
		// 1000 give 800, and because h shrank this reports a show of height 800; the reverse
		// change reports a hide.
		int keyboardHeight = oldh != 0 && h != oldh ? Math.abs(h - oldh) : -1;
        TLog.d(TAG, "keyboardHeight " + keyboardHeight);
        if (keyboardHeight > 180) {
			if (h <= oldh) {
				TLog.d(TAG, "onKeyboardShow ");
				onKeyboardShown(keyboardHeight);
			} else {
                TLog.d(TAG, "onKeyboardHide");
                onKeyboardHide();
			}
		}
	}

	private void onKeyboardHide() {
        keyboardShown = false;
		if (keyboardObserver != null) {
			keyboardObserver.onKeyboardHide();
		}
	}

	private void onKeyboardShown(int height) {
        keyboardShown = true;
		if (keyboardObserver != null) {
			keyboardObserver.onKeyboardShow(height);
		}
	}

	/**
	 * 当点到键盘以外的地方就隐藏键盘
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On a down event with touch hiding enabled, the listener runs first. The gesture is then
        // intercepted only if the keyboard was marked shown, so the tap that dismisses the
        // keyboard does not reach child views.
        if (enableTouchHideKeyboard && ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (onTouchDownListener != null) {
				onTouchDownListener.onTouchDown(this);
			}
			return keyboardShown;
		} else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	/**
	 * Consumes every touch that reaches this layout, including gestures it intercepted.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
