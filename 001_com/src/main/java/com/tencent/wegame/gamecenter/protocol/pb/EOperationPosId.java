/*
 * Wire enum of five position identifiers with fixed wire numbers 1, 2, 3, 5 and 6. fromValue maps
 * a number back to its constant and returns null for any other number.
 */
package com.tencent.wegame.gamecenter.protocol.pb;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

public enum EOperationPosId implements WireEnum {
    OPER_POS_ID_HOME_PAGE(1),
    OPER_POS_ID_GAME_LIST(2),
    OPER_POS_ID_GAME_DETAIL(3),
    /**
     * The numbering skips 4, so a new constant must not reuse an existing number or fromValue
     * would become ambiguous.
     */
    OPER_POS_ID_GUIDE_GAME_LIST(5),
    OPER_POS_ID_LOGIN_PAGE(6);
    
    public static final ProtoAdapter<EOperationPosId> ADAPTER = ProtoAdapter.newEnumAdapter(EOperationPosId.class);
    private final int value;

    private EOperationPosId(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Example: 3 maps to OPER_POS_ID_GAME_DETAIL, while 4, which is unassigned, falls through to
     * the default case and returns null like any out-of-range number.
     */
    public static EOperationPosId fromValue(int i) {
        switch (i) {
            case 1:
                return OPER_POS_ID_HOME_PAGE;
            case 2:
                return OPER_POS_ID_GAME_LIST;
            case 3:
                return OPER_POS_ID_GAME_DETAIL;
            case 5:
                return OPER_POS_ID_GUIDE_GAME_LIST;
            case 6:
                return OPER_POS_ID_LOGIN_PAGE;
            default:
                return null;
        }
    }
}
