package DalbeRio;

import java.io.Serializable;

/**
 * Only one token kind exists, with value 0. TPackExtHead.TokenType defaults to 0, so an untouched
 * header already names TOKENTYPE_SYB.
 */
public final class TOKENTYPE implements Serializable
{
    /**
     * 对称密钥
     */
    public final static int _TOKENTYPE_SYB  = 0;

    // enumerate members

    private static TOKENTYPE[] __values = new TOKENTYPE[1];

    /**
     * 对称密钥
     */
    public final static TOKENTYPE TOKENTYPE_SYB = new TOKENTYPE(0, _TOKENTYPE_SYB, "TOKENTYPE_SYB");

    // Describe the value of this enumeration
    private int __value;

    // Describe the name of this enumeration
    private String __T = new String();

    private TOKENTYPE(int index, int value, String s)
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

; // final class TOKENTYPE
