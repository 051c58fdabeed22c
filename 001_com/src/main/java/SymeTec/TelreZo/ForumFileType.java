/*
 * Defines forum file type codes 1 to 4 as int constants and as singleton objects built at class
 * load, each keeping its code and its constant name.
 */
package SymeTec.TelreZo;

import java.io.Serializable;

public final class ForumFileType implements Serializable
{
    /**
     * Four slots, one per object; each object's slot is its code minus one, e.g. the RAR object
     * with code 4 sits in slot 3.
     */
    private static ForumFileType __values[] = new ForumFileType[4];

    public static final int _FORUMFILETYPE_VIDEO = 1;
    public static final ForumFileType FORUMFILETYPE_VIDEO = new ForumFileType(0, 1, "FORUMFILETYPE_VIDEO");

    public static final int _FORUMFILETYPE_PIC = 2;
    public static final ForumFileType FORUMFILETYPE_PIC = new ForumFileType(1, 2, "FORUMFILETYPE_PIC");

    public static final int _FORUMFILETYPE_AUDIO = 3;
    public static final ForumFileType FORUMFILETYPE_AUDIO = new ForumFileType(2, 3, "FORUMFILETYPE_AUDIO");

    public static final int _FORUMFILETYPE_RAR = 4;
    public static final ForumFileType FORUMFILETYPE_RAR = new ForumFileType(3, 4, "FORUMFILETYPE_RAR");

    public String toString()
    {
        return __T;
    }

    private ForumFileType(int index, int value, String s)
    {
        __T = new String();
        __T = s;
        __value = value;
        __values[index] = this;
    }

    private String __T;
    private int __value;
}
