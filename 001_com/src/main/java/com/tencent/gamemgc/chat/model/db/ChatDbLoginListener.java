package com.tencent.gamemgc.chat.model.db;

import android.text.TextUtils;

import com.tencent.gamemgc.core.LoginManager;

/**
 * 登录的用户变了，聊天数据库改开该用户的库
 */
class ChatDbLoginListener implements LoginManager.LoginListener {

    private final ChatDbManager manager;

    ChatDbLoginListener(ChatDbManager manager) {
        this.manager = manager;
    }

    @Override
    public void onLogin(String userId) {
        if (!TextUtils.equals(manager.userId, userId)) {
            manager.initDatabase();
        }
    }
}
