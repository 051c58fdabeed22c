/*
 * Names the five packet kinds, null, request, response, push and push acknowledgement, as int
 * codes 0 to 4 and as matching PKGTYPE singletons, each registered in __values at the slot equal
 * to its code while the class initializes.
 */
package DalbeRio;

import java.io.Serializable;

public final class PKGTYPE implements Serializable
{
    /**
     * 0
     */
    public final static int _PKGTYPE_NULL  = 0;
    /**
     * 1
     */
    public final static int _PKGTYPE_REQUEST  = 1;
    /**
     * 2
     */
    public final static int _PKGTYPE_RESPONSE  = 2;
    /**
     * 3
     */
    public final static int _PKGTYPE_PUSH  = 3;
    /**
     * 4
     */
    public final static int _PKGTYPE_PUSH_ACK  = 4;

    // enumerate members

    private static PKGTYPE[] __values = new PKGTYPE[5];

    /**
     * 0
     */
    public final static PKGTYPE PKGTYPE_NULL = new PKGTYPE(0, _PKGTYPE_NULL, "PKGTYPE_NULL");
    /**
     * 1
     */
    public final static PKGTYPE PKGTYPE_REQUEST = new PKGTYPE(1, _PKGTYPE_REQUEST, "PKGTYPE_REQUEST");
    /**
     * 2
     */
    public final static PKGTYPE PKGTYPE_RESPONSE = new PKGTYPE(2, _PKGTYPE_RESPONSE, "PKGTYPE_RESPONSE");
    /**
     * 3
     */
    public final static PKGTYPE PKGTYPE_PUSH = new PKGTYPE(3, _PKGTYPE_PUSH, "PKGTYPE_PUSH");
    /**
     * 4
     */
    public final static PKGTYPE PKGTYPE_PUSH_ACK = new PKGTYPE(4, _PKGTYPE_PUSH_ACK, "PKGTYPE_PUSH_ACK");

    // Describe the value of this enumeration
    private int __value;

    // Describe the name of this enumeration
    private String __T = new String();

    private PKGTYPE(int index, int value, String s)
    {
        this.__T = s;
        this.__value = value;
        // The array was sized for exactly five members; a new kind needs a larger array before its
        // constant is added.
        __values[index] = this;
    }
    public String toString()
    {
        // Yields the constant's name, such as PKGTYPE_PUSH_ACK for code 4.
        return this.__T;
    }
}

; // final class PKGTYPE
