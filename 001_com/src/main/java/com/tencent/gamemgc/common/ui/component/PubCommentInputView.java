/*
 * Wraps a face-capable edit box and a face panel. Text set from outside is turned into a
 * SpannableStringBuilder by MGCFaceUtil.a and cut to maxLength, and the panel and the keyboard are
 * shown one at a time.
 */
package com.tencent.gamemgc.common.ui.component;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.tencent.component.ui.widget.qqface.MGCFaceUtil;
import com.tencent.component.ui.widget.qqface.QQFaceCompoundView;
import com.tencent.component.ui.widget.qqface.SupportFaceEditText;

public class PubCommentInputView extends LinearLayout {
	private SupportFaceEditText inputEdit;
	private QQFaceCompoundView faceView;
	private Listener listener;
	private int maxLength;

	public static interface Listener {
	};

	protected PubCommentInputView() {
		super(null);
	}

	/**
	 * Takes only a DefaultListener, which is stored in the Listener field.
	 */
	public void setListener(DefaultListener listener) {
		this.listener = listener;
	}

	/**
	 * 设置文本内容
	 */
	public void setEditTextContent(String text) {
		SpannableStringBuilder ssb = MGCFaceUtil.a(getContext(), text);
		// A maxLength of zero or less means no cut. With maxLength 10, a 14-character result keeps
		// its first 10 characters and the cursor lands at 10.
		if (maxLength > 0 && ssb.length() > maxLength) {
			ssb.delete(maxLength, ssb.length());
		}
		inputEdit.setText(ssb);
		inputEdit.setSelection(ssb.length());
	}

	/**
	 * 获取文本内容
	 */
	public String getEditTextContent() {
		return inputEdit.getText().toString();
	}

	/**
	 * 设置编辑框的提示文本
	 */
	public void setEditTextHint(String hint) {
		inputEdit.setHint(hint);
	}

	private void toggleSoftInput(Context context, View view, boolean open) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (open) {
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		} else {
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Showing the panel closes the keyboard and hiding it reopens the keyboard, so only one of
	 * them is up at a time.
	 */
	private void setFaceViewAndIMMVisibility(boolean show) {
		if (show) {
			faceView.setVisibility(View.VISIBLE);
			toggleSoftInput(getContext(), inputEdit, false);
		} else {
			faceView.setVisibility(View.GONE);
			toggleSoftInput(getContext(), inputEdit, true);
		}
	}

	public static class DefaultListener implements Listener {
	}
	
}
