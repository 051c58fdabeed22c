/*
 * Six plain int status codes, 0 through 5, with no instances, table or toString; callers compare
 * raw ints against these constants.
 */
package TelreZo;

import java.io.Serializable;

public final class EVIDEOSTATUS implements Serializable {
	public static final int _EVIDEOSTATUS_TRANSCODE = 0;
	public static final int _EVIDEOSTATUS_SUCC = 1;
	public static final int _EVIDEOSTATUS_TRANSCODEFAIL = 2;
	public static final int _EVIDEOSTATUS_NOTPASSAUDIT = 3;
	public static final int _EVIDEOSTATUS_DEL = 4;
	public static final int _EVIDEOSTATUS_AUDIT = 5;

}
