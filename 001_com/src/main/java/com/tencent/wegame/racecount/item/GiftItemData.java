/*
 * Display model for a single gift, filled directly or converted from a gift server output record.
 */
package com.tencent.wegame.racecount.item;

import android.support.annotation.NonNull;

import com.tencent.wegame.common.utils.NumberUtils;
import com.tencent.wegame.racecount.pb.mwegame_gift_svr.GameGiftInfoOutput;

public class GiftItemData {
    private final long gameId;
    private final int giftId;
    private final String giftName;
    private final boolean giftGot;

    public GiftItemData(long gameId, int giftId, String giftName, boolean giftGot) {
        this.gameId = gameId;
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftGot = giftGot;
    }

    /**
     * A null game_id or gift_id falls back to -1 through NumberUtils.toPrimitive. giftGot is true
     * only when gift_got_info exists and its got_flag is non-zero. A missing record or flag
     * therefore counts as not got.
     */
    public GiftItemData(@NonNull GameGiftInfoOutput rawData) {
        this(
                NumberUtils.toPrimitive(rawData.game_id, -1L),
                NumberUtils.toPrimitive(rawData.gift_id, -1),
                rawData.name,
                rawData.gift_got_info != null && NumberUtils.toPrimitive(rawData.gift_got_info.got_flag, 0) != 0
        );
    }

    public int getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public boolean isGiftGot() {
        return giftGot;
    }

    public static final class Builder {
        private Builder() {
        }
    }
}
