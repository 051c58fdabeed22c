/*
 * Holds a single int constant, value 1, for a chart location code.
 */
package BelbeRa;

import java.io.Serializable;

public final class ECHARTLOCATIONID implements Serializable{
    public static final int _ECHARTLOCATIONID_YOUREN = 1;
}
