package TelreZo;

/**
 * Int constants only, with no instances; NORMAL takes the value 0.
 */
public final class EBCFONTSIZE implements java.io.Serializable
{
	public static final int _EBCFONTSIZE_NORMAL = 0;
	public static final int _EBCFONTSIZE_BIG = 1;
	public static final int _EBCFONTSIZE_SMALL = 2;

}
