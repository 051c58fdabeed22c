/*
 * Single-field text editor that reads title, hint and presetText intent parameters, fills the
 * input, and returns its current text to the caller whenever it finishes.
 */
package com.tencent.wegame.channel.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.wegame.channel.R;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;

import org.jetbrains.annotations.Nullable;

@NavigationBar(title = "")
public class EditActivity extends WGActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_edit;
    }

    @BindView(R.id.input)
    EditText mEditText;

    /**
     * Only a view with the clear id empties the input. The listener ignores any other view it
     * might be attached to.
     */
    private View.OnClickListener clearListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.clear) {
                mEditText.setText("");
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        findViewById(R.id.clear).setOnClickListener(clearListener);
        setTitle(getIntentParameter("title", ""));

        String hint = getIntentParameter("hint", "");
        String presetText = getIntentParameter("presetText");
        // A preset text is shown with the cursor at its end. The hint is set only when there is no
        // preset.
        if (!TextUtils.isEmpty(presetText)) {
            mEditText.setText(presetText);
            mEditText.setSelection(presetText.length());
        }else {
            mEditText.setHint(hint);
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("content", mEditText.getText().toString());
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
