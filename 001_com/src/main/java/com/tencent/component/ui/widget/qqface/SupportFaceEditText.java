package com.tencent.component.ui.widget.qqface;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.tencent.component.ui.widget.ExtendEditText;

/**
 * 可输入表情文字的输入框：输入法收起前的返回键交给 OnBackPressedListener，
 * delExpression 删除光标前的一个表情（或一个字），光标不会停在 minSelectionEnd 之前
 */
public class SupportFaceEditText extends ExtendEditText {

    /**
     * 返回键的监听，返回 true 表示已处理
     */
    public interface OnBackPressedListener {
        boolean onBackPressed();
    }

    private OnBackPressedListener backPressedListener;

    private int minSelectionEnd = 0;

    public SupportFaceEditText(Context context) {
        super(context);
    }

    public SupportFaceEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SupportFaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setBackPressedListener(OnBackPressedListener listener) {
        backPressedListener = listener;
    }

    /** 光标（选区）不能停在 end 之前，如保护开头的话题前缀 */
    public void setMinSelectionEnd(int end) {
        minSelectionEnd = end;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && backPressedListener != null && backPressedListener.onBackPressed()) {
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = getText() == null ? 0 : getText().length();
        int min = Math.min(minSelectionEnd, length);
        if (selStart < min || selEnd < min) {
            setSelection(Math.max(selStart, min), Math.max(selEnd, min));
        }
    }

    /** 删除光标前的一个表情文字 "[...]"，不是表情时删除一个字 */
    public void delExpression() {
        Editable text = getText();
        int end = getSelectionStart();
        if (text == null || end <= minSelectionEnd || end <= 0) {
            return;
        }
        int start = end - 1;
        if (text.charAt(start) == ']') {
            int open = text.toString().lastIndexOf('[', start);
            if (open >= minSelectionEnd) {
                start = open;
            }
        } else if (start > 0 && Character.isLowSurrogate(text.charAt(start))
                && Character.isHighSurrogate(text.charAt(start - 1))) {
            start--;
        }
        text.delete(start, end);
    }

    /**
     * 在光标处插入一个表情：文字为 faceName，显示为 faceDrawable
     *
     * @param index 表情在表情表中的序号
     */
    public void insertFace(int index, String faceName, Drawable faceDrawable) {
        Editable text = getText();
        if (text == null || faceName == null) {
            return;
        }
        SpannableString face = new SpannableString(faceName);
        if (faceDrawable != null) {
            int size = (int) getTextSize();
            faceDrawable.setBounds(0, 0, size, size);
            face.setSpan(new ImageSpan(faceDrawable, ImageSpan.ALIGN_BOTTOM), 0, faceName.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = Math.max(getSelectionStart(), 0);
        int end = Math.max(getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), face);
    }

    /** 清空输入 */
    public void clearInput() {
        setText("");
    }
}
