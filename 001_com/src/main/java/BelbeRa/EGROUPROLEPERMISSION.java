/*
 * Defines group role permission codes as int constants and as matching singleton objects that hold
 * the code and the constant name. Each code is a distinct power of two from 1 to 64, so several
 * codes can share one int without overlapping.
 */
package BelbeRa;

import java.io.Serializable;

public final class EGROUPROLEPERMISSION implements Serializable{
    /**
     * Seven slots hold the seven objects below; a slot argument of 7 or more would throw while the
     * class loads. The array must stay declared first because static fields are initialised in
     * text order.
     */
    private static EGROUPROLEPERMISSION __values[] = new EGROUPROLEPERMISSION[7];

    /**
     * Codes combine by bitwise OR: DelMember plus VerifyJoin gives 1 | 4 = 5, and 5 & 4 is
     * nonzero, so either bit can still be tested on its own.
     */
    public static final int _EGROUPROLEPERMISSION_DelMember       = 1;   //踢人
    public static final int _EGROUPROLEPERMISSION_ForbidSendMsg    = 2;    //禁言
    public static final int _EGROUPROLEPERMISSION_VerifyJoin       = 4;    //审核人加群
    public static final int _EGROUPROLEPERMISSION_FourmManage      = 8;    //论坛帖子处理与分区限制管理
    public static final int _EGROUPROLEPERMISSION_AddRoleMember     = 16;
    public static final int _EGROUPROLEPERMISSION_SendMsgBeenForbiden    = 32;
    public static final int _EGROUPROLEPERMISSION_ChangeGroupOwner = 64;   //移交群主

    public static final EGROUPROLEPERMISSION EGROUPROLEPERMISSION_DelMember = new EGROUPROLEPERMISSION(0, 1, "EGROUPROLEPERMISSION_DelMember");

    public static final EGROUPROLEPERMISSION EGROUPROLEPERMISSION_ForbidSendMsg = new EGROUPROLEPERMISSION(1, 2, "EGROUPROLEPERMISSION_ForbidSendMsg");

    public static final EGROUPROLEPERMISSION EGROUPROLEPERMISSION_VerifyJoin = new EGROUPROLEPERMISSION(2, 4, "EGROUPROLEPERMISSION_VerifyJoin");

    public static final EGROUPROLEPERMISSION EGROUPROLEPERMISSION_FourmManage = new EGROUPROLEPERMISSION(3, 8, "EGROUPROLEPERMISSION_FourmManage");

    public static final EGROUPROLEPERMISSION EGROUPROLEPERMISSION_AddRoleMember = new EGROUPROLEPERMISSION(4, 16, "EGROUPROLEPERMISSION_AddRoleMember");

    public static final EGROUPROLEPERMISSION EGROUPROLEPERMISSION_SendMsgBeenForbiden = new EGROUPROLEPERMISSION(5, 32, "EGROUPROLEPERMISSION_SendMsgBeenForbiden");

    public static final EGROUPROLEPERMISSION EGROUPROLEPERMISSION_ChangeGroupOwner = new EGROUPROLEPERMISSION(6, 64, "EGROUPROLEPERMISSION_ChangeGroupOwner");

    public String toString()
    {
        return __T;
    }

    private EGROUPROLEPERMISSION(int index, int value, String s)
    {
        __T = new String();
        __T = s;
        __value = value;
        __values[index] = this;
    }

    private String __T;
    private int __value;
}
