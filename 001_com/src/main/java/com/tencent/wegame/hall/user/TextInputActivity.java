/*
 * Lets the user enter text and hands it back to the calling activity. The caller sets the screen
 * title through the "title" extra. Tapping the right bar button shows a toast on blank input;
 * otherwise it returns the text under the "text" extra with RESULT_OK and finishes.
 */
package com.tencent.wegame.hall.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.hall.R;

@NavigationBar
public class TextInputActivity extends WGActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        addRightBarButton("完成").setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClicked(View view) {
                String text = ((EditText) findViewById(R.id.me_edit_Input)).getText().toString();
                // Only a trimmed copy is checked: "   " is rejected, while " ab " is returned
                // unchanged as " ab ", spaces included.
                if (text.trim().isEmpty())
                    WGToast.showToast(view.getContext(), "输入不能为空");
                else {
                    Intent intent = new Intent();
                    intent.putExtra("text", text);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
