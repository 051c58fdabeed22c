/*
 * Activity whose only work is inflating its layout and setting a fixed title that reads "block app
 * notifications".
 */
package com.tencent.wegame.freeplay;

import android.os.Bundle;

import com.tencent.wegame.framework.app.activity.WGActivity;

public class NotificationListActivity extends WGActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_notification_list);
        setTitle("屏蔽软件通知");
    }

}
