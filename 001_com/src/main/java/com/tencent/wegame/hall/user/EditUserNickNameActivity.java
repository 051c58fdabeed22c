/*
 * Edits the user's nickname. It shows a title and preset text taken from the launching intent, and
 * validates the entry when the right bar button is tapped. The name is then sent to the user
 * service, and on success it is returned to the caller as the extra "text" with RESULT_OK. That
 * result shape matches what PersonalInfoActivity reads for request code 123.
 */
package com.tencent.wegame.hall.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.tencent.wegame.common.ui.WGToast;
import com.tencent.wegame.common.utils.SafeClickListener;
import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.framework.app.annotations.NavigationBar;
import com.tencent.wegame.framework.services.base.WGServiceCallback;
import com.tencent.wegame.framework.services.base.WGServiceManager;
import com.tencent.wegame.framework.services.business.UserServiceProtocol;
import com.tencent.wegame.hall.R;

/**
 * 编辑昵称界面
 */
@NavigationBar
public class EditUserNickNameActivity extends WGActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_personinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final EditText editText = (EditText) findViewById(R.id.me_edit_Input);
        View delView = findViewById(R.id.me_edit_delete);
        delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });


        Intent intent = getIntent();
        setTitle(intent.getStringExtra("title"));
        String text = intent.getStringExtra("presetText");
        // Places the cursor after the preset text; for example, a preset of "abc" puts it at index
        // 3.
        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
            editText.setSelection(text.length());
        }

        View view = addRightBarButton("完成");
        view.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onClicked(View v) {
                String inputStr = editText.getText().toString();
                // Input made only of whitespace is rejected here, before checkNickName runs.
                if (inputStr.trim().isEmpty()) {
                    WGToast.showToast(v.getContext(), "输入不能为空");
                } else {
                    checkNickName(inputStr);
                }
            }
        });
    }

    private void checkNickName(final String nickName) {
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim())) {
            WGToast.showToast(EditUserNickNameActivity.this, "昵称不能为空");
            return;
        }

        // Lengths count UTF-16 chars of the untrimmed text, so surrounding spaces count too. A
        // two-char name passes, a 17-char name fails, and a single char gets its own message.
        if (nickName.length() > 16) {
            WGToast.showToast(EditUserNickNameActivity.this, "昵称长度超过限制");
            return;
        } else if (nickName.length() < 2) {
            WGToast.showToast(EditUserNickNameActivity.this, "昵称不能为一个字");
            return;
        }

        updateNickName(nickName);
    }

    private void updateNickName(final String nickName) {
        // Passes null for the gender and avatar arguments, the same way PersonalInfoActivity
        // passes null for the fields it does not change.
        WGServiceManager.getService(UserServiceProtocol.class).updateUserInfo(nickName,
                null, null, new WGServiceCallback<Integer>() {
                    @Override
                    public void onResult(int code, Integer value) {
                        // Any onResult counts as success, whatever code it carries.
                        WGToast.showToast(EditUserNickNameActivity.this, "修改昵称成功");
                        Intent intent = new Intent();
                        intent.putExtra("text", nickName);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        // The screen stays open on error so the user can correct the name and
                        // retry.
                        WGToast.showToast(EditUserNickNameActivity.this, msg == null ? "修改昵称失败" : msg);
                    }
                });
    }
}
