/*
 * Builds a system message screen without a title bar by inflating the game message layout into the
 * msg_type container, filled to parent size in both directions. onClick finishes the screen for
 * the back button and only logs for the game button.
 */
package com.tencent.gamejoy.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tencent.gamejoy.R;
import com.tencent.gamejoy.app.RLog;
import com.tencent.gamejoy.ui.base.TActivity;

public class SysMsgActivity extends TActivity implements View.OnClickListener {

    private final String   TAG             = SysMsgActivity.class.getName();

    private LayoutInflater inflater2       = null;
    private ImageButton    backButton      = null;
    private Button         gameButton      = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_type);
        LinearLayout sv5 = (LinearLayout) this.findViewById(R.id.msgTypeLinearLayout);

        // 将主页加载游戏详情页
        inflater2 = (LayoutInflater) this.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with a null root drops the layout's own root parameters, so addView supplies
        // them explicitly.
        ViewGroup tab6 = (ViewGroup) inflater2.inflate(R.layout.msg_type_game, null);
        sv5.addView(tab6, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
    }

    @Override
    public boolean hasTitlebar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        inflater2 = null;
        backButton = null;
    }

    @Override
    public void onClick(View v) {

        // Views are matched by reference, so only the exact backButton or gameButton instances
        // take these branches.
        if (v == backButton) {
            RLog.debug(TAG, "[SysMsgActivity onClick] view:" + v);
            finish();
        } else if (v == gameButton) {
            RLog.debug(TAG, "[SysMsgActivity onClick]  gameButton:" + gameButton);
        }
    }
}
