package TelreZo;

/**
 * Holds only int constants; this type has no instances.
 */
public final class EADDRTYPE implements java.io.Serializable
{
	public static final int _EADDRTYPE_EXTRANET = 0;
	public static final int _EADDRTYPE_DOMAIN = 1;
	public static final int _EADDRTYPE_INTRANET = 2;

}
