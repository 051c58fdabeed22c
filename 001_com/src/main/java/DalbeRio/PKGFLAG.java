package DalbeRio;

import java.io.Serializable;

/**
 * Holds a single flag. The int constant is the wire value, and the object pairs it with its name.
 */
public final class PKGFLAG implements Serializable
{
    /**
     * 是否加密
     */
    public final static int _PKGFLAG_CRYPT  = 1;

    // enumerate members

    private static PKGFLAG[] __values = new PKGFLAG[1];

    /**
     * 是否加密
     */
    public final static PKGFLAG PKGFLAG_CRYPT = new PKGFLAG(0, _PKGFLAG_CRYPT, "PKGFLAG_CRYPT");

    // Describe the value of this enumeration
    private int __value;

    // Describe the name of this enumeration
    private String __T = new String();

    /**
     * Stores the instance in __values at index, so __values must be declared above the constant
     * and keep one slot.
     */
    private PKGFLAG(int index, int value, String s)
    {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }
    public String toString()
    {
        return this.__T;
    }
}

; // final class PKGFLAG
