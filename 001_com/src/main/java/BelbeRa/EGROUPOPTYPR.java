/*
 * Holds two int codes, 0 and 1, for group operation types.
 */
package BelbeRa;

import java.io.Serializable;

public final class EGROUPOPTYPR implements Serializable{
    public static final int _EGROUPOPTYPR_QUIT         = 0;
    public static final int _EGROUPOPTYPR_JIESAN       = 1;
}
