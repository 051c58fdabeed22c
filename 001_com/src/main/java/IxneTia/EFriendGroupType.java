/*
 * Defines five friend-group type constants as instances that can't be built outside the class.
 * Each holds an int value and a name that toString returns, and plain int constants carry the same
 * values.
 */
package IxneTia;

import java.io.Serializable;

// 好友分组类型
public final class EFriendGroupType implements Serializable {

    private String name = new String();
    private int value = 0;

    /**
     * Declared before the constants so the array exists when their constructors store into it;
     * length 5 fits indexes 0 to 4.
     */
    private static EFriendGroupType[] valuesByIndex = new EFriendGroupType[5];

    private EFriendGroupType(int index, int value, String name) {
        this.name = name;
        this.value = value;
        valuesByIndex[index] = this;
    }

    public String toString() {
        return this.name;
    }

    public static final EFriendGroupType FGT_NONE = new EFriendGroupType(0, 0, "FGT_NONE");

    public static final EFriendGroupType FGT_FRIENDLIST = new EFriendGroupType(1, 1, "FGT_FRIENDLIST");

    public static final EFriendGroupType FGT_BLACKLIST = new EFriendGroupType(2, 2, "FGT_BLACKLIST");

    public static final EFriendGroupType FGT_NEEDCONFIRM = new EFriendGroupType(3, 3, "FGT_NEEDCONFIRM");

    public static final EFriendGroupType FGT_NEEDINVITE = new EFriendGroupType(4, 4, "FGT_NEEDINVITE");

    public static final int _FGT_NONE = 0;

    public static final int _FGT_FRIENDLIST = 1;

    public static final int _FGT_BLACKLIST = 2;

    public static final int _FGT_NEEDCONFIRM = 3;

    public static final int _FGT_NEEDINVITE = 4;

}
