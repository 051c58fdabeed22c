/*
 * Holds int codes 1 to 4 for kinds of chart, as plain constants with no instances or methods.
 */
package BelbeRa;

import java.io.Serializable;

public final class ECHARTID implements Serializable{
    public static final int _ECHARTID_HOT        = 1;
    public static final int _ECHARTID_ALLGAMESCORE     =2;
    public static final int _ECHARTID_MONEY       = 3;
    public static final int _ECHARTID_GAMESCORE    =4;
    
}
