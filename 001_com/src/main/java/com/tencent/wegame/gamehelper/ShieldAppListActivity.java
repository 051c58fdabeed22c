package com.tencent.wegame.gamehelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.wegame.framework.app.activity.WGActivity;
import com.tencent.wegame.gamelauncher.R;

/**
 * 屏蔽软件通知：承载 ShieldAppSelectListFragment（本机已安装、可屏蔽通知的应用列表）。
 */
public class ShieldAppListActivity extends WGActivity {

    public static void launch(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, ShieldAppListActivity.class);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        setTitle("屏蔽软件通知");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id._fragment_container_, new ShieldAppSelectListFragment())
                    .commit();
        }
    }
}
