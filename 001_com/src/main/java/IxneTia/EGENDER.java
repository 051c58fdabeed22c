/*
 * Defines two gender constants, male and female, as private-constructor instances with values 0
 * and 1 that toString reports by name, alongside plain int constants.
 */
package IxneTia;

import java.io.Serializable;

// 性别
public final class EGENDER implements Serializable {

    private String name = new String();
    private int value = 0;

    private static EGENDER[] valuesByIndex = new EGENDER[2];

    private EGENDER(int index, int value, String name) {
        this.name = name;
        this.value = value;
        valuesByIndex[index] = this;
    }

    public String toString() {
        return this.name;
    }

    // 男
    public static final EGENDER EG_MALE = new EGENDER(0, 0, "EG_MALE");

    // 女
    public static final EGENDER EG_FEMALE = new EGENDER(1, 1, "EG_FEMALE");

    /**
     * Equal to the value held by EG_MALE, as _EG_FEMALE is to that of EG_FEMALE.
     */
    public static final int _EG_MALE = 0;

    public static final int _EG_FEMALE = 1;

}
