/*
 * Lists a friend's online states in a game. Each state carries a wire code, display text and a
 * text colour resource. getValue exposes the code for WireEnum, and buildFromCode maps incoming
 * ints back to a state. FriendItem uses the text and colour for the status word.
 */
package com.tencent.wegame.gamefriend.item;

import android.support.annotation.NonNull;

import com.squareup.wire.WireEnum;
import com.tencent.wegame.common.utils.StringUtils;
import com.tencent.wegame.gamefriend.R;

public enum GameOnlineStatus implements WireEnum {
    GOS_UNKNOWN(-1, "未知状态", R.color.gamefriend_gos_unkndown_text_color),
    GOS_OFFLINE(0, "不在线", R.color.gamefriend_gos_offline_text_color),
    GOS_ONLINE(1, "在线", R.color.gamefriend_gos_online_text_color),
    GOS_PLAYING(2, "游戏中", R.color.gamefriend_gos_playing_text_color);

    private final int code;
    @NonNull
    private final String desc;
    private final int textColorResId;

    GameOnlineStatus(int code, String desc, int textColorResId) {
        this.code = code;
        this.desc = StringUtils.safeStr(desc);
        this.textColorResId = textColorResId;
    }

    @Override
    public int getValue() {
        return code;
    }

    @NonNull
    public String getDesc() {
        return desc;
    }

    public int getTextColorResId() {
        return textColorResId;
    }

    @NonNull
    public static GameOnlineStatus buildFromCode(int code) {
        // Scans the four constants in order. Any code other than -1 through 2 falls back to
        // GOS_UNKNOWN, so 7 and -1 both give GOS_UNKNOWN.
        for (GameOnlineStatus status : values()) {
            if (status.getValue() == code) return status;
        }
        return GOS_UNKNOWN;
    }

    @Override
    public String toString() {
        // Prints the code and then the text, for example "1(在线)".
        return String.format("%s(%s)", code, desc);
    }
}
