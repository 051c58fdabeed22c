/*
 * Holds a match summary copied out of a PkBriefInfo protobuf message: byte-string fields are
 * decoded to UTF-8 text, numeric ones go through PBDataUtils.intOrZero, and the result code
 * becomes an enum. It is Serializable, which lets PKDetailActivity pass it in an intent.
 */
package com.tencent.gamemgc.superman.bean;

import com.tencent.gamemgc.common.util.PBDataUtils;
import com.tencent.gamemgc.common.util.StringUtils;
import com.tencent.mgcproto.qmcsgamedata_proto.PkBriefInfo;

import java.io.Serializable;

/**
 * <功能描述>记录对局概要
 */
public class PkBriefInfoBean implements Serializable {

    public static enum PkEndTypeEmum {
        PkEndType_LOSE,
        PkEndType_WIN,
    }

    /**
     * Leaves strings and pk_result null and ints at 0, for callers that fill the fields
     * themselves.
     */
    public PkBriefInfoBean() {

    }

    public PkBriefInfoBean(PkBriefInfo pkBriefInfo) {
        this.battle_id = StringUtils.byteStringToUtf8(pkBriefInfo.battle_id);
        this.room_mode = PBDataUtils.intOrZero(pkBriefInfo.room_mode);
        this.room_mode_name = StringUtils.byteStringToUtf8(pkBriefInfo.room_mode_name);
        this.timestamp = PBDataUtils.intOrZero(pkBriefInfo.timestamp);
        this.time_length = PBDataUtils.intOrZero(pkBriefInfo.time_length);
        this.winner_camp_id = StringUtils.byteStringToUtf8(pkBriefInfo.winner_camp_id);
        this.pk_mode_name = StringUtils.byteStringToUtf8(pkBriefInfo.pk_mode_name);
        this.time_length = PBDataUtils.intOrZero(pkBriefInfo.time_length);

        this.pk_mode = PBDataUtils.intOrZero(pkBriefInfo.pk_mode);
        // A raw value of 0 becomes PkEndType_LOSE and any other value, such as 1 or 2, becomes
        // PkEndType_WIN.
        this.pk_result = (PBDataUtils.intOrZero(pkBriefInfo.pk_result) == 0) ? PkEndTypeEmum.PkEndType_LOSE : PkEndTypeEmum.PkEndType_WIN;
        this.pk_end_cause = PBDataUtils.intOrZero(pkBriefInfo.pk_end_cause);
        this.pk_end_desc = StringUtils.byteStringToUtf8(pkBriefInfo.pk_end_desc);
    }

    public String battle_id;
    public int room_mode;
    public String room_mode_name; // 房间模式名
    public int timestamp;
    public int time_length;
    public String winner_camp_id; // 胜利阵营id

    public int pk_mode; // 对战模式
    public String pk_mode_name; // 对战模式名
    public PkEndTypeEmum pk_result;
    public int pk_end_cause; // PK结束原因
    public String pk_end_desc;
}
