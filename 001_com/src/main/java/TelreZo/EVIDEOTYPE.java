/*
 * Four plain int codes spaced by ten, 0, 10, 20 and 30, with no instances.
 */
package TelreZo;

import java.io.Serializable;

public final class EVIDEOTYPE implements Serializable {
	public static final int _EVIDEOTYPE_SOURCE = 0;
	public static final int _EVIDEOTYPE_MSD = 10;
	public static final int _EVIDEOTYPE_SD = 20;
	public static final int _EVIDEOTYPE_HD = 30;

}
