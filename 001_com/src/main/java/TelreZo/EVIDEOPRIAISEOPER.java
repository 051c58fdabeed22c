/*
 * Holds two plain int constants, 0 for CANCEL and 1 for PRIAISE, with no instances.
 */
package TelreZo;

import java.io.Serializable;

public final class EVIDEOPRIAISEOPER implements Serializable {
	public static final int _EVIDEOPRIAISEOPER_CANCEL = 0;
	public static final int _EVIDEOPRIAISEOPER_PRIAISE = 1;

}
