package com.tencent.gamemgc.chat;

import android.view.View;

import com.tencent.gamemgc.common.util.TimeUtils;
import com.tencent.gamemgc.ttxd.sociaty.XDGHQueryGuildMessage;

/**
 * 会长发的公告: 未显示过的公告显示在聊天上方并记下, 通知公告已展开
 */
class CDRPresidentMessageCallback implements XDGHQueryGuildMessage.XDGHQueryPresidentSendMessageCallback {
    private final CDRNoticeFragment fragment;

    CDRPresidentMessageCallback(CDRNoticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessage(String message, long addtime, String nickname, String iconUrl, String senderId) {
        if (message == null || fragment.noticeStore == null || fragment.noticeContainer == null
                || fragment.noticeStore.hasSentNotice(fragment.guildId, addtime, message)) {
            return;
        }
        fragment.nameView.setText(nickname);
        fragment.timeView.setText(TimeUtils.formatRelativeTime(addtime));
        fragment.contentView2.setText(message);
        fragment.headImage.setAsyncImageUrl(iconUrl);
        fragment.noticeContainer.setVisibility(View.VISIBLE);
        fragment.noticeStore.saveNotice(fragment.guildId, addtime, message);
        if (fragment.stateChangeListener != null) {
            fragment.stateChangeListener.onStateChanged(true);
        }
    }

    @Override
    public void onError(Integer errCode, String errMsg) {
        CDRNoticeFragment.LOG.error("query president message failed:" + errCode + ", " + errMsg);
    }
}
