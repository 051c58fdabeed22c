/*
 * Opens TopicActivity from a web view plugin when clicked. A muted user gets a toast and nothing
 * else. Otherwise the activity is started for a result through the plugin container, with the type
 * info and message in a bundle, and new posts are reported as statistics events.
 */
package com.tencent.gamejoy.ui.bbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.controller.MainLogicCtrl;
import com.tencent.gamejoy.ui.base.TActivity;
import com.tencent.gamejoy.webview.plugin.WebViewPluginContainer;

class TopicPostClickListener implements View.OnClickListener {
    private final TopicWebviewPlugin plugin;
    private final int state;
    private final TopicTypeInfo typeInfo;
    private final TopicMsg msg;
    private final WebViewPluginContainer container;

    TopicPostClickListener(TopicWebviewPlugin plugin, int state, TopicTypeInfo typeInfo,
            TopicMsg msg, WebViewPluginContainer container) {
        this.plugin = plugin;
        this.state = state;
        this.typeInfo = typeInfo;
        this.msg = msg;
        this.container = container;
    }

    @Override
    public void onClick(View view) {
        // state 1: the user is muted
        if (state == 1) {
            Toast.makeText(DLApp.getAppContext(), "您已被禁言，不能发帖/不能回复",
                Toast.LENGTH_SHORT).show();
            return;
        }
        Intent it = new Intent(DLApp.getAppContext(), TopicActivity.class);
        Bundle bundle = new Bundle();
        // typeInfo travels as a Serializable and msg as a Parcelable, under keys the receiving
        // activity must use to read them back.
        bundle.putSerializable("key_topic_action", typeInfo);
        bundle.putParcelable("key_topic_msg", msg);
        it.putExtras(bundle);
        container.startActivityForResult(plugin, it,
                (byte) 112);

        // Reporting needs a TActivity, so a container of another kind still starts the editor but
        // records no event.
        if (container instanceof TActivity) {
            // Only action "create" is reported, with code "03" for type 2 and "04" for type 1;
            // other types or actions report nothing.
            if (msg.type == 2) {
                if (msg.action.equals("create")) {
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) container, 1, null, "200",
                        new String[] {"03"});
                }
            } else if (msg.type == 1) {
                if (msg.action.equals("create")) {
                    MainLogicCtrl.statics.reportActivityEventFull((TActivity) container, 1, null, "200",
                        new String[] {"04"});
                }
            }
        }
    }
}
