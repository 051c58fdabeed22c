/*
 * Defines group role codes 1 to 5 in two forms: as int constants, and as singleton objects that
 * keep their code and constant name, with toString returning the name.
 */
package BelbeRa;

import java.io.Serializable;

public final class EGROUPROLEID implements Serializable{
    /**
     * Declared before the role objects so that it exists when their constructors fill it; each
     * object goes in the slot one below its code, e.g. Ower (code 1) in slot 0 and Silencer (code
     * 5) in slot 4.
     */
    private static EGROUPROLEID __values[] = new EGROUPROLEID[5];

    public static final int _EGROUPROLEID_Ower        = 1;   //群主
    public static final int _EGROUPROLEID_ViceOwer     = 2;    //副群主
    public static final int _EGROUPROLEID_Manager       = 3;    //管理员
    public static final int _EGROUPROLEID_FourmManager  = 4;    //论坛管理员
    public static final int _EGROUPROLEID_Silencer      =5;     //禁言人
    
    public static final EGROUPROLEID EGROUPROLEID_Ower = new EGROUPROLEID(0, 1, "EGROUPROLEID_Ower");
    
    public static final EGROUPROLEID EGROUPROLEID_ViceOwer = new EGROUPROLEID(1, 2, "EGROUPROLEID_ViceOwer");
    
    public static final EGROUPROLEID EGROUPROLEID_Manager = new EGROUPROLEID(2, 3, "EGROUPROLEID_Manager");
    
    public static final EGROUPROLEID EGROUPROLEID_FourmManager = new EGROUPROLEID(3, 4, "EGROUPROLEID_FourmManager");
    
    public static final EGROUPROLEID EGROUPROLEID_Silencer = new EGROUPROLEID(4, 5, "EGROUPROLEID_Silencer");

    public String toString()
    {
        return __T;
    }

    private EGROUPROLEID(int index, int value, String s)
    {
        __T = new String();
        __T = s;
        __value = value;
        __values[index] = this;
    }

    private String __T;
    private int __value;
}
