/*
 * Gives pages a dark navigation bar. After the base onCreate, the bar background becomes a dark
 * gray, the title text turns white and the back arrow uses a drawable from the common module;
 * right bar buttons added later are also made white.
 */
package com.tencent.wegame.common.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wegame.framework.app.R;
import com.tencent.wegame.framework.app.activity.WGActivity;

/**
 * 使用深色主题的Activity
 */
public class BlackThemeBaseActivity extends WGActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.nav_bar).setBackgroundColor(Color.parseColor("#242223"));

        TextView navTitle = (TextView) findViewById(R.id.nav_title);
        ImageView backButton = (ImageView) findViewById(R.id.nav_back_imageview);

        if(null != navTitle) {
            navTitle.setTextColor(Color.WHITE);
        }

        if(null != backButton) {
            backButton.setImageResource(com.tencent.wegame.module_common.R.drawable.base_title_bar_back_src);
        }
    }

    @Override
    public View addRightBarButton(String text) {
        View result = super.addRightBarButton(text);
        // Looked up by id after the base call, because the button is created there; this id comes
        // from the common module's R, not the framework R used in onCreate.
        TextView navButton = (TextView) findViewById(com.tencent.wegame.module_common.R.id.nav_right_text_button);
        navButton.setTextColor(Color.WHITE);
        return result;
    }
}
