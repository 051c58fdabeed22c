/*
 * Distinguishes two receiver kinds, dialog (code 0) and chat room (code 1), each as an int code
 * and as a RECEIVERTYPE singleton stored in the two-slot __values table at the index equal to its
 * code.
 */
package DalbeRio;

import java.io.Serializable;

public final class RECEIVERTYPE implements Serializable
{
    /**
     * 0
     */
    public final static int _RECEIVERTYPE_DIALOG  = 0;
    /**
     * 1
     */
    public final static int _RECEIVERTYPE_CHATROOM  = 1;

    // enumerate members

    private static RECEIVERTYPE[] __values = new RECEIVERTYPE[2];

    /**
     * 0
     */
    public final static RECEIVERTYPE RECEIVERTYPE_DIALOG = new RECEIVERTYPE(0, _RECEIVERTYPE_DIALOG, "RECEIVERTYPE_DIALOG");
    /**
     * 1
     */
    public final static RECEIVERTYPE RECEIVERTYPE_CHATROOM = new RECEIVERTYPE(1, _RECEIVERTYPE_CHATROOM, "RECEIVERTYPE_CHATROOM");

    // Describe the value of this enumeration
    private int __value;

    // Describe the name of this enumeration
    private String __T = new String();

    private RECEIVERTYPE(int index, int value, String s)
    {
        this.__T = s;
        this.__value = value;
        __values[index] = this;
    }
    public String toString()
    {
        // Returns the name, for example RECEIVERTYPE_CHATROOM, never the numeric code.
        return this.__T;
    }
}

; // final class RECEIVERTYPE
