/*
 * Typed constants for two game page kinds, the main game page and a special page, each with an int
 * code and name, stored by index.
 */
package TelreZo;

import java.io.Serializable;

/**
 * 游戏信息列表
 *
 */
public final class EGameInfoList implements Serializable {
    static public final int _EMGF_MAIN_GAME_PAGE = 0;

    static public final int _EMGF_SPECIAL_PAGE = 1;

    /**
     * Must stay above the two constants that write into it.
     */
    private static EGameInfoList[] __values = new EGameInfoList[2];

    public static final EGameInfoList EMGF_MAIN_GAME_PAGE = new EGameInfoList(0, _EMGF_MAIN_GAME_PAGE, "EMGF_MAIN_GAME_PAGE");
    public static final EGameInfoList EMGF_SPECIAL_PAGE = new EGameInfoList(1, _EMGF_SPECIAL_PAGE, "EMGF_SPECIAL_PAGE");

    public String toString() {
        return name;
    }

    private EGameInfoList(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
