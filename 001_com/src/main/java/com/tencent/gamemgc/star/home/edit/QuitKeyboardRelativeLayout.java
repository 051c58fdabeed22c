/*
 * Catches the back key before the input method sees it, so one back press both hides the soft
 * keyboard and runs the activity's onBackPressed, instead of only closing the keyboard.
 */
package com.tencent.gamemgc.star.home.edit;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

/** 在输入法之前拦截返回键：收起键盘并交给 Activity 处理返回 */
public class QuitKeyboardRelativeLayout extends RelativeLayout
{
	public QuitKeyboardRelativeLayout(Context context)
	{
		super(context);
	}

	public QuitKeyboardRelativeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public QuitKeyboardRelativeLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	private Activity getActivity()
	{
		return getContext() instanceof Activity ? (Activity) getContext() : null;
	}

	protected void hideKeyboard()
	{
		InputMethodManager imm = (InputMethodManager) getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if (imm != null)
		{
			imm.hideSoftInputFromWindow(getWindowToken(), 0);
		}
	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event)
	{
		Activity activity = getActivity();
		// Nothing is intercepted when the context is not an Activity.
		if (activity == null)
		{
			return super.dispatchKeyEventPreIme(event);
		}

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
		{
			KeyEvent.DispatcherState state = getKeyDispatcherState();
			if (state != null)
			{
				// The first down press is consumed and tracked so the matching up event can be
				// recognised; repeated presses are passed on.
				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0)
				{
					state.startTracking(event, this);
					return true;
				}
				else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()
						&& state.isTracking(event))
				{
					// Only a tracked release that was not cancelled acts here; in EditActivity
					// this lets the fragment's handleBackPressed handle the press first.
					hideKeyboard();
					activity.onBackPressed();
					return true;
				}
			}
		}

		return super.dispatchKeyEventPreIme(event);
	}

}
