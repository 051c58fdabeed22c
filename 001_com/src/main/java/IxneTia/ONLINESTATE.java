/*
 * Defines offline and online state constants as private-constructor instances with values 0 and 1,
 * registered by index in a two-slot static array, with int constants mirroring those values.
 */
package IxneTia;

import java.io.Serializable;

// 在线状态
public final class ONLINESTATE implements Serializable {

    private String name = new String();
    private int value = 0;

    private static ONLINESTATE[] valuesByIndex = new ONLINESTATE[2];

    private ONLINESTATE(int index, int value, String name) {
        this.name = name;
        this.value = value;
        valuesByIndex[index] = this;
    }

    /**
     * Returns the name given at construction, such as OS_ONLINE.
     */
    public String toString() {
        return this.name;
    }

    // 离线
    public static final ONLINESTATE OS_OFFLINE = new ONLINESTATE(0, 0, "OS_OFFLINE");

    // 在线
    public static final ONLINESTATE OS_ONLINE = new ONLINESTATE(1, 1, "OS_ONLINE");

    public static final int _OS_OFFLINE = 0;

    public static final int _OS_ONLINE = 1;

}
