/*
 * Typed constants for actions on one's own games: started, updated or began downloading, each
 * keeping its int code and name and stored by index in a static table.
 */
package TelreZo;

import java.io.Serializable;

public final class EMyGameActionType implements Serializable {
    /**
     * 启动了游戏
     */
    static public final int _MGAT_START = 0;

    /**
     * 更新了游戏
     */
    static public final int _MGAT_UPDATE = 1;

    /**
     * 开始了下载
     */
    static public final int _MGAT_DOWNLOAD = 2;

    /**
     * Length 3 matches the constants; adding one without enlarging it throws during class
     * initialization.
     */
    private static EMyGameActionType[] __values = new EMyGameActionType[3];

    public static final EMyGameActionType MGAT_START = new EMyGameActionType(0, _MGAT_START, "MGAT_START");
    public static final EMyGameActionType MGAT_UPDATE = new EMyGameActionType(1, _MGAT_UPDATE, "MGAT_UPDATE");
    public static final EMyGameActionType MGAT_DOWNLOAD = new EMyGameActionType(2, _MGAT_DOWNLOAD, "MGAT_DOWNLOAD");

    public String toString() {
        return name;
    }

    /**
     * Index and value coincide here, 0 through 2.
     */
    private EMyGameActionType(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
