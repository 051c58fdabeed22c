/*
 * Extends EditText with three additions. It reports a back key release to an optional listener
 * before the input method sees it. It keeps the InputConnection the framework last created. It
 * inserts smiley images into the text at the cursor as ImageSpans over their text codes.
 */
package com.tencent.qqgame.chatgame.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

public class ChatplugEditText extends EditText {

	public ChatplugEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public ChatplugEditText(Context context) {
		super(context);
		init();
	}

	/**
	 * Optional; when null, back key releases are passed on without a callback.
	 */
	private onBackListener backListener;
	
	/**
	 * Holds the connection returned by the last onCreateInputConnection call; null until the
	 * framework has created one.
	 */
	private InputConnection inputConnection;

	public InputConnection getInputConnection(){
		return inputConnection;
	}
	
	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// Keeps the superclass's connection unchanged so callers can later send input through the
		// same object the input method uses.
		inputConnection=super.onCreateInputConnection(outAttrs);
		return inputConnection;
	}

	@Override
	public boolean onCheckIsTextEditor() {
		// Always true, so the framework treats this view as a text editor and may show the soft
		// keyboard for it.
		return true;
	}

	public ChatplugEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public interface InextBtnEnabled {
	}

	public interface onBackListener {
		public void onBack();
	}

	public void setonBackListener(onBackListener backListener) {
		this.backListener = backListener;
	}

	public void insertSmiley(int res, int smileySize) {
		// The map value for res is cast to String; the resulting text becomes the characters the
		// span covers, so copying the text yields the smiley code.
		String s = (String) QQSmileyManager.getSmileyValues(getContext()).get(res);
		SpannableString spannableString = new SpannableString(s);
		Drawable drawable = QQSmileyManager.getSmileyDrawable(getContext(), res);
		// Forces a square size of smileySize pixels regardless of the drawable's intrinsic size.
		drawable.setBounds(0, 0, smileySize, smileySize);
		ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		spannableString.setSpan(imageSpan, 0, s.length(),
				Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// Inserts at the selection start, so with a selected range the smiley goes before the
		// selection and nothing is replaced.
		getText().insert(getSelectionStart(), spannableString);
	}

	private void init() {

	}

	@Override
	public boolean dispatchKeyEventPreIme(KeyEvent event) {
		// Pre-IME dispatch sees the back key before the input method uses it to close the
		// keyboard; only the release fires the listener, so one press gives one callback.
		if (KeyEvent.ACTION_UP == event.getAction()) {
			if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				if (null != backListener) {
					backListener.onBack();
				}
			}
		}
		// The event still goes to the superclass, so normal back handling continues after the
		// listener runs.
		return super.dispatchKeyEventPreIme(event);
	}
}
