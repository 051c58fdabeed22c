package com.tencent.gamemgc.framework.webview.section;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tencent.gamejoy.app.DLApp;
import com.tencent.gamejoy.ui.bbs.TopicActivity;
import com.tencent.gamejoy.ui.bbs.TopicMsg;
import com.tencent.gamejoy.ui.bbs.TopicTypeInfo;

/**
 * 发帖按钮: 被禁言时提示, 否则打开发帖页, 结果以请求码112回到插件
 */
class TopicSendListener implements View.OnClickListener {
    private final UIOldPlugin plugin;
    private final int forbidTalk;
    private final TopicTypeInfo typeInfo;
    private final TopicMsg msg;

    TopicSendListener(UIOldPlugin plugin, int forbidTalk, TopicTypeInfo typeInfo, TopicMsg msg) {
        this.plugin = plugin;
        this.forbidTalk = forbidTalk;
        this.typeInfo = typeInfo;
        this.msg = msg;
    }

    @Override
    public void onClick(View v) {
        if (forbidTalk == 1) {
            Toast.makeText(DLApp.getAppContext(), "您已被禁言，不能发帖/不能回复", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(DLApp.getAppContext(), TopicActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_topic_action", typeInfo);
        bundle.putParcelable("key_topic_msg", msg);
        intent.putExtras(bundle);
        plugin.startActivityForResult(intent, 112);
    }
}
