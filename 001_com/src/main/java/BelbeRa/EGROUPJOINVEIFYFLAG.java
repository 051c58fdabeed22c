/*
 * Holds the two int codes, 1 and 2, that say whether joining a group needs verification.
 */
package BelbeRa;

import java.io.Serializable;

public final class EGROUPJOINVEIFYFLAG implements Serializable{
    public static final int _EGROUPJOINVEIFY_YES    = 1;    //需要验证
    public static final int _EGROUPJOINVEIFY_NO     = 2;     //无需验证
    
}
