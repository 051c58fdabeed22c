/*
 * Defines the statuses of a group join request, codes 0 to 3, both as int constants and as
 * singleton objects whose toString returns the constant name.
 */
package BelbeRa;

import java.io.Serializable;

public final class EJOINGROUPINFOSTATUS implements Serializable{
    /**
     * Each object here uses its code as its slot, so slot numbers match status codes 0 to 3; the
     * array comes first so that it exists before the interleaved object declarations call the
     * constructor.
     */
    private static EJOINGROUPINFOSTATUS __values[] = new EJOINGROUPINFOSTATUS[4];
    public static final int _EJOINGROUPINFOSTATUS_WAITINGACCEPT   = 0;    //等待接受
    public static final EJOINGROUPINFOSTATUS EJOINGROUPINFOSTATUS_WAITINGACCEPT = new EJOINGROUPINFOSTATUS(0, 0, "EJOINGROUPINFOSTATUS_WAITINGACCEPT");
    public static final int _EJOINGROUPINFOSTATUS_ACCEPTED     = 1; //已接收
    public static final EJOINGROUPINFOSTATUS EJOINGROUPINFOSTATUS_ACCEPTED = new EJOINGROUPINFOSTATUS(1, 1, "EJOINGROUPINFOSTATUS_ACCEPTED");
    public static final int _EJOINGROUPINFOSTATUS_OMITED      = 2;    //已忽略
    public static final EJOINGROUPINFOSTATUS EJOINGROUPINFOSTATUS_OMITED = new EJOINGROUPINFOSTATUS(2, 2, "EJOINGROUPINFOSTATUS_OMITED");
    public static final int _EJOINGROUPINFOSTATUS_DELETED       = 3;   //被管理删除
    public static final EJOINGROUPINFOSTATUS EJOINGROUPINFOSTATUS_DELETED = new EJOINGROUPINFOSTATUS(3, 3, "EJOINGROUPINFOSTATUS_DELETED");

    public String toString()
    {
        return __T;
    }

    private EJOINGROUPINFOSTATUS(int index, int value, String s)
    {
        __T = new String();
        __T = s;
        __value = value;
        __values[index] = this;
    }

    private String __T;
    private int __value;
}
