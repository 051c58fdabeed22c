/*
 * Defines three friend-list range constants (all, friend list and black list) as
 * private-constructor instances named by toString, with matching int constants 0 to 2.
 */
package IxneTia;

import java.io.Serializable;

public final class EFriendListRange implements Serializable {

    private String name = new String();
    private int value = 0;

    private static EFriendListRange[] valuesByIndex = new EFriendListRange[3];

    /**
     * Each instance stores itself at its index, so FLR_BLACKLIST lands in slot 2 of the three-slot
     * array.
     */
    private EFriendListRange(int index, int value, String name) {
        this.name = name;
        this.value = value;
        valuesByIndex[index] = this;
    }

    public String toString() {
        return this.name;
    }

    public static final EFriendListRange FLR_ALL = new EFriendListRange(0, 0, "FLR_ALL");

    public static final EFriendListRange FLR_FRIENDLIST = new EFriendListRange(1, 1, "FLR_FRIENDLIST");

    public static final EFriendListRange FLR_BLACKLIST = new EFriendListRange(2, 2, "FLR_BLACKLIST");

    public static final int _FLR_ALL = 0;

    public static final int _FLR_FRIENDLIST = 1;

    public static final int _FLR_BLACKLIST = 2;

}
