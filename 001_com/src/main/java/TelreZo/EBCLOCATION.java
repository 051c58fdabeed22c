package TelreZo;

/**
 * Int constants only, with no instances; ROLL takes the value 0.
 */
public final class EBCLOCATION implements java.io.Serializable
{
	public static final int _EBCLOCATION_ROLL = 0;
	public static final int _EBCLOCATION_TOP = 1;
	public static final int _EBCLOCATION_BOTTOM = 2;
	public static final int _EBCLOCATION_MIDDLE = 3;

}
