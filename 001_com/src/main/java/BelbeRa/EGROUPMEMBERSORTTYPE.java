/*
 * Defines group member sort orders in two forms: as raw int codes, and as singleton objects built
 * once at class load. Each object carries its code and its own constant name, and toString returns
 * that name. The private constructor records each object in a static table, using the first
 * argument as the slot number.
 */
package BelbeRa;

import java.io.Serializable;

public final class EGROUPMEMBERSORTTYPE implements Serializable{
    /**
     * This must stay declared above the instance constants, because static fields are initialised
     * in text order and the constructors would otherwise store into a null array; its size of 5
     * matches the five objects.
     */
    private static EGROUPMEMBERSORTTYPE __values[] = new EGROUPMEMBERSORTTYPE[5];
    public static final int _EGROUPMEMBERSORTTYPE_PY        = 0;   //拼音排序
    public static final int _EGROUPMEMBERSORTTYPE_TimeDescend     = 1; //加入时间降序
    public static final int _EGROUPMEMBERSORTTYPE_TimeAscend       = 2;    //加入时间升序
    public static final int _EGROUPMEMBERSORTTYPE_ActivyRankDescend      = 3;    //活跃度降序
    public static final int _EGROUPMEMBERSORTTYPE_ActivyRankAscend      = 4;    //活跃度升序
    public static final EGROUPMEMBERSORTTYPE EGROUPMEMBERSORTTYPE_PY = new EGROUPMEMBERSORTTYPE(0, 0, "EGROUPMEMBERSORTTYPE_PY");
    public static final EGROUPMEMBERSORTTYPE EGROUPMEMBERSORTTYPE_TimeDescend = new EGROUPMEMBERSORTTYPE(1, 1, "EGROUPMEMBERSORTTYPE_TimeDescend");
    public static final EGROUPMEMBERSORTTYPE EGROUPMEMBERSORTTYPE_TimeAscend = new EGROUPMEMBERSORTTYPE(2, 2, "EGROUPMEMBERSORTTYPE_TimeAscend");
    public static final EGROUPMEMBERSORTTYPE EGROUPMEMBERSORTTYPE_ActivyRankDescend = new EGROUPMEMBERSORTTYPE(3, 3, "EGROUPMEMBERSORTTYPE_ActivyRankDescend");
    public static final EGROUPMEMBERSORTTYPE EGROUPMEMBERSORTTYPE_ActivyRankAscend = new EGROUPMEMBERSORTTYPE(4, 4, "EGROUPMEMBERSORTTYPE_ActivyRankAscend");

    public String toString()
    {
        return __T;
    }

    private EGROUPMEMBERSORTTYPE(int index, int value, String s)
    {
        __T = new String();
        __T = s;
        __value = value;
        __values[index] = this;
    }

    private String __T;
    private int __value;
}
