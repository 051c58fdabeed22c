/*
 * Protobuf enum of sub-command codes for the game-info command, each constant carrying a fixed
 * integer that is written on the wire. ADAPTER encodes a constant using getValue and decodes a
 * number through fromValue. The codes are 1 to 16 and 32 to 35, with nothing assigned to 17 to 31.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum subcmd_types implements WireEnum {
    SUBCMD_REPORT_INSTALL(1),
    SUBCMD_GET_PLAYED_GAME(2),
    SUBCMD_GET_RECOMM_GAME(3),
    SUBCMD_GET_MY_GAME(4),
    SUBCMD_GET_GAME_LIST(5),
    SUBCMD_GET_GAME_DETAIL(6),
    SUBCMD_GET_GAME_BY_APPID(7),
    SUBCMD_GET_GAME_CONSUME(8),
    SUBCMD_REPORT_INCRE_INSTALL(9),
    SUBCMD_GET_NEW_GAME_LIST(10),
    SUBCMD_PREDETERMINE_NEW_GAME(11),
    SUBCMD_GET_BENEFIT_GAME(12),
    SUBCMD_GET_NEW_GAME_DETAIL(13),
    SUBCMD_GET_PREDETERMINE_NEW_GAME_STATUS(14),
    SUBCMD_GET_RECOMM_GAME_IDS(15),
    SUBCMD_OPEN_NEW_GAME_SMS(16),
    /**
     * The numbering jumps from 16 to 32 here; fromValue only recognises the listed numbers, so 17
     * to 31 have no matching constant.
     */
    SUBCMD_GET_GAME_CACHE(32),
    SUBCMD_GET_GAME_INFO_BATCH(33),
    SUBCMD_GET_GAME_BY_APPID_BATCH(34),
    SUBCMD_SEARCH_GAME_WITH_GIFT(35);

    /**
     * The adapter built by newEnumAdapter writes getValue() as the wire number, so the integers in
     * the constructor calls, not the declaration order, are what reach the wire.
     */
    public static final ProtoAdapter<subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(subcmd_types.class);
    private final int value;

    /**
     * The value is final and set once per constant, so each code stays fixed for the life of the
     * program.
     */
    private subcmd_types(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Maps a wire number back to its constant with a switch over the same numbers passed to the
     * constructors, so any new constant needs a matching case here. For example, 6 returns
     * SUBCMD_GET_GAME_DETAIL and 33 returns SUBCMD_GET_GAME_INFO_BATCH.
     */
    public static subcmd_types fromValue(int value) {
        subcmd_types result;
        switch (value) {
            case 1:
                result = SUBCMD_REPORT_INSTALL;
                break;
            case 2:
                result = SUBCMD_GET_PLAYED_GAME;
                break;
            case 3:
                result = SUBCMD_GET_RECOMM_GAME;
                break;
            case 4:
                result = SUBCMD_GET_MY_GAME;
                break;
            case 5:
                result = SUBCMD_GET_GAME_LIST;
                break;
            case 6:
                result = SUBCMD_GET_GAME_DETAIL;
                break;
            case 7:
                result = SUBCMD_GET_GAME_BY_APPID;
                break;
            case 8:
                result = SUBCMD_GET_GAME_CONSUME;
                break;
            case 9:
                result = SUBCMD_REPORT_INCRE_INSTALL;
                break;
            case 10:
                result = SUBCMD_GET_NEW_GAME_LIST;
                break;
            case 11:
                result = SUBCMD_PREDETERMINE_NEW_GAME;
                break;
            case 12:
                result = SUBCMD_GET_BENEFIT_GAME;
                break;
            case 13:
                result = SUBCMD_GET_NEW_GAME_DETAIL;
                break;
            case 14:
                result = SUBCMD_GET_PREDETERMINE_NEW_GAME_STATUS;
                break;
            case 15:
                result = SUBCMD_GET_RECOMM_GAME_IDS;
                break;
            case 16:
                result = SUBCMD_OPEN_NEW_GAME_SMS;
                break;
            case 32:
                result = SUBCMD_GET_GAME_CACHE;
                break;
            case 33:
                result = SUBCMD_GET_GAME_INFO_BATCH;
                break;
            case 34:
                result = SUBCMD_GET_GAME_BY_APPID_BATCH;
                break;
            case 35:
                result = SUBCMD_SEARCH_GAME_WITH_GIFT;
                break;
            default:
                // Unlisted numbers such as 0, 17 or 36 return null rather than throwing, so
                // callers must check for null.
                result = null;
        }

        return result;
    }
}
