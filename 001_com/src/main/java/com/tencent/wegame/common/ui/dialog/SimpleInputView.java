/*
 * Text entry bar with a send button, inflated from a layout that also has a tappable outside area.
 * The send button is enabled only while the field holds text; a TextWatcher keeps this in step,
 * and it is checked again when the field gains focus. A send passes the text to
 * SimpleInputCallback, then may clear the field and close, and a tap on the outside area closes.
 * Closing hides the keyboard and the cursor, then tells CloseCallback, which SimpleInputComponent
 * uses to dismiss its dialog.
 */
package com.tencent.wegame.common.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.wegame.common.R;
import com.tencent.wegame.common.utils.KeyBoardUtil;

public class SimpleInputView
        extends FrameLayout
        implements View.OnClickListener {

    private EditText mEditText;
    private SimpleInputCallback mCallback;
    private CloseCallback mCloseCallback;
    private TextView mTvSend;
    /**
     * False by default; set through dismissAfterSend.
     */
    private boolean shouldDismissAfterSend;
    /**
     * True by default, so the field empties after each send.
     */
    private boolean clearAfterSend = true;

    /**
     * This listener can only enable: gaining focus with text already present turns send on, and it
     * never turns send off.
     */
    protected View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (mEditText != null) {
                    if (mEditText.getText().length() > 0) {
                        mTvSend.setEnabled(true);
                    }
                }
            }
        }
    };

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs on every edit, including setText and the clear after a send, so an empty field
            // always disables send.
            mTvSend.setEnabled(s.length() > 0);
        }
    };

    public SimpleInputView(@NonNull Context context) {
        super(context);
        // Order matters: initView inflates the layout that init then searches by id.
        initView();
        init();
        initData();
    }

    public SimpleInputView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        initView();
        init();
        initData();
    }

    public SimpleInputView(@NonNull Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        init();
        initData();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (id == R.id.ll_outside_view) {
            close();
        } else if (id == R.id.action_send) {
            // Without a callback a send tap does nothing, not even clear or close.
            if (mCallback != null) {
                String msg = mEditText.getText().toString();
                mCallback.actionSend(msg);
                // Clearing goes through the TextWatcher, which disables send again.
                if (clearAfterSend)
                    mEditText.setText("");

                if (shouldDismissAfterSend)
                    close();
            }
        }
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View content = inflater.inflate(R.layout.layout_simple_input_comp_gj, null);
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void init() {
        mEditText = ((EditText) findViewById(R.id.text_input));
        // Clicks on the field also reach onClick but match neither id, so they are ignored.
        mEditText.setOnClickListener(this);
        mTvSend = ((TextView) findViewById(R.id.action_send));
        mTvSend.setOnClickListener(this);
        // Starts disabled because the field starts empty.
        mTvSend.setEnabled(false);
        mEditText.setOnFocusChangeListener(mOnFocusChangeListener);
        mEditText.addTextChangedListener(mTextWatcher);

        findViewById(R.id.ll_outside_view).setOnClickListener(this);
    }

    public void hideKeyboard() {
        // Moves focus from the EditText to the send button; the button must first be made
        // focusable in touch mode, or requestFocus would not move focus to it.
        mTvSend.setFocusableInTouchMode(true);
        mTvSend.setFocusable(true);
        mTvSend.requestFocus();
    }

    private void initData() {
        shouldDismissAfterSend = false;
    }

    private void close() {
        // Hides the keyboard for the field, then the cursor, and only then tells the owner.
        KeyBoardUtil.closeKeyBoard(mEditText, getContext());
        dismiss();

        if (mCloseCallback != null) {
            mCloseCallback.onClose();
        }
    }

    /**
     * Only hides the cursor and leaves the view visible; SimpleInputComponent calls this from its
     * own dismiss.
     */
    public void dismiss() {
        if (mEditText != null)
            mEditText.setCursorVisible(false);
    }

    public void show() {
        if (mEditText != null)
            mEditText.setCursorVisible(true);
    }

    public interface SimpleInputCallback {
        public void actionSend(String text);
    }

    public void setMaxLength(int max) {
        // Replaces any filters already on the field with a single limit of max characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(max)};
        mEditText.setFilters(filters);
    }

    public void setCallback(SimpleInputCallback callback) {
        this.mCallback = callback;
    }

    public void setCloseCallback(CloseCallback closeCallback) {
        mCloseCallback = closeCallback;
    }

    public interface CloseCallback {
        void onClose();
    }

    public void dismissAfterSend(boolean should) {
        shouldDismissAfterSend = should;
    }

    public void setInputHint(String hint) {
        mEditText.setHint(hint);
    }

    public void setText(String text) {
        // Null is ignored and keeps the current text, while an empty string clears it.
        if (text != null) {
            mEditText.setText(text);
        }
    }

    public void setClearAfterSend(boolean clearAfterSend) {
        this.clearAfterSend = clearAfterSend;
    }

}
