/*
 * Typed constants for four gift package categories, normal, login, magic and level, each pairing
 * an int code with the name toString returns and registered by index in a static table.
 */
package TelreZo;

import java.io.Serializable;

// 礼包分类
public final class EPackageCategory implements Serializable {
    // 普通礼包
    static public final int _NORMAL_PACKAGE_CATEGORY = 0;

    static public final int _LOGIN_PACKAGE_CATEGORY = 1;
    static public final int _MAGIC_PACKAGE_CATEGORY = 2;
    static public final int _LEVEL_PACKAGE_CATEGORY = 3;

    /**
     * Slots 0 to 3 line up with codes 0 to 3; the array must stay above the constants because
     * static fields initialize in textual order.
     */
    private static EPackageCategory[] __values = new EPackageCategory[4];

    public static final EPackageCategory NORMAL_PACKAGE_CATEGORY = new EPackageCategory(0, _NORMAL_PACKAGE_CATEGORY, "NORMAL_PACKAGE_CATEGORY");
    public static final EPackageCategory LOGIN_PACKAGE_CATEGORY = new EPackageCategory(1, _LOGIN_PACKAGE_CATEGORY, "LOGIN_PACKAGE_CATEGORY");
    public static final EPackageCategory MAGIC_PACKAGE_CATEGORY = new EPackageCategory(2, _MAGIC_PACKAGE_CATEGORY, "MAGIC_PACKAGE_CATEGORY");
    public static final EPackageCategory LEVEL_PACKAGE_CATEGORY = new EPackageCategory(3, _LEVEL_PACKAGE_CATEGORY, "LEVEL_PACKAGE_CATEGORY");

    public String toString() {
        return name;
    }

    private EPackageCategory(int index, int value, String str) {
        name = str;
        __value = value;
        __values[index] = this;
    }

    private int __value;
    private String name = new String();
}
