/*
 * Names the subcommands as protobuf enum constants, each tied to a fixed wire integer that
 * getValue returns. ADAPTER reads and writes them as those integers, and fromValue is the reverse
 * lookup from integer to constant.
 */
package com.tencent.wegame.gamelist.pb;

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
     * The numbering breaks here. Values 1 to 16 are contiguous, then the list resumes at 32, so 17
     * to 31 have no constant.
     */
    SUBCMD_GET_GAME_CACHE(32),
    SUBCMD_GET_GAME_INFO_BATCH(33),
    SUBCMD_GET_GAME_BY_APPID_BATCH(34),
    SUBCMD_SEARCH_GAME_WITH_GIFT(35);
    
    public static final ProtoAdapter<subcmd_types> ADAPTER = ProtoAdapter.newEnumAdapter(subcmd_types.class);
    private final int value;

    private subcmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }

    /**
     * Each constant needs a matching case here. A value with no case, such as 0, 17 or a negative
     * number, returns null. So fromValue(35) gives SUBCMD_SEARCH_GAME_WITH_GIFT, while
     * fromValue(17) gives null.
     */
    public static subcmd_types fromValue(int value) {
        switch (value) {
            case 1:
                return SUBCMD_REPORT_INSTALL;
            case 2:
                return SUBCMD_GET_PLAYED_GAME;
            case 3:
                return SUBCMD_GET_RECOMM_GAME;
            case 4:
                return SUBCMD_GET_MY_GAME;
            case 5:
                return SUBCMD_GET_GAME_LIST;
            case 6:
                return SUBCMD_GET_GAME_DETAIL;
            case 7:
                return SUBCMD_GET_GAME_BY_APPID;
            case 8:
                return SUBCMD_GET_GAME_CONSUME;
            case 9:
                return SUBCMD_REPORT_INCRE_INSTALL;
            case 10:
                return SUBCMD_GET_NEW_GAME_LIST;
            case 11:
                return SUBCMD_PREDETERMINE_NEW_GAME;
            case 12:
                return SUBCMD_GET_BENEFIT_GAME;
            case 13:
                return SUBCMD_GET_NEW_GAME_DETAIL;
            case 14:
                return SUBCMD_GET_PREDETERMINE_NEW_GAME_STATUS;
            case 15:
                return SUBCMD_GET_RECOMM_GAME_IDS;
            case 16:
                return SUBCMD_OPEN_NEW_GAME_SMS;
            case 32:
                return SUBCMD_GET_GAME_CACHE;
            case 33:
                return SUBCMD_GET_GAME_INFO_BATCH;
            case 34:
                return SUBCMD_GET_GAME_BY_APPID_BATCH;
            case 35:
                return SUBCMD_SEARCH_GAME_WITH_GIFT;
            default:
                return null;
        }
    }
}
