/*
 * Declares the callbacks a voice-room scene receives from the room layer, on top of
 * BaseChatInterface. They carry mic user info and status lists, control enabling, the music list,
 * a count, a time value, a mode, and single messages added or removed. They also carry praise and
 * quick-battle events, the room user list, and three lifecycle-style hooks. It holds no behaviour;
 * implementers define what each update does.
 */
package com.tencent.wegame.gamevoice.chat.scene;

import com.tencent.wegame.bean.MicStatusItem;
import com.tencent.wegame.bean.MicUserInfosBean;
import com.tencent.wegame.bean.MusicListBean;
import com.tencent.wegame.gamevoice.chat.base.BaseChatInterface;
import com.tencent.wegame.gamevoice.chat.entity.extra.PraiseExt;
import com.tencent.wegame.gamevoice.chat.entity.extra.QuickBattleExt;
import com.tencent.wegame.greendao.model.Msg;
import com.tencent.wgroom.sdk.WGRoomUserItem;

import java.util.List;

/**
 * 语音房间的room层接口
 */

public interface VoiceRoomInterface extends BaseChatInterface {

    void onMicStatusUpdated(List<MicUserInfosBean> userInfos,
                            List<MicStatusItem> statusItems,
                            boolean clear, int mic);

    void setControlsEnabled(boolean enabled, boolean clear);

    void onMusicListUpdated(MusicListBean bean);
    void onCountChanged(int count);
    void onTimeUpdated(long time);

    void onModeChanged(int mode);

    void onMsgReceived(Msg msg);
    void onMsgRemoved(Msg msg);
    void onPraiseReceived(PraiseExt ext);
    void onQuickBattleReceived(QuickBattleExt ext);
    void onRoomUsersUpdated(List<WGRoomUserItem> users);

    void onStart2();
    void onStop2();
    void onResume2();
}
