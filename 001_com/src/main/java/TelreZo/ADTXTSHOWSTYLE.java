package TelreZo;

public final class ADTXTSHOWSTYLE implements java.io.Serializable
{
	public static final int _ADTXTSHOWSTYLE_SILENCE = 1;
	public static final int _ADTXTSHOWSTYLE_RIGHT2LEFT = 2;

	private static ADTXTSHOWSTYLE[] __values = new ADTXTSHOWSTYLE[2];
	public static final ADTXTSHOWSTYLE ADTXTSHOWSTYLE_SILENCE = new ADTXTSHOWSTYLE(0,_ADTXTSHOWSTYLE_SILENCE,"ADTXTSHOWSTYLE_SILENCE");
	public static final ADTXTSHOWSTYLE ADTXTSHOWSTYLE_RIGHT2LEFT = new ADTXTSHOWSTYLE(1,_ADTXTSHOWSTYLE_RIGHT2LEFT,"ADTXTSHOWSTYLE_RIGHT2LEFT");

	public String toString()
	{
		return __T;
	}

	private ADTXTSHOWSTYLE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	/**
	 * The empty-string initialiser runs before the constructor body, so the desc argument replaces
	 * it in every constructed instance.
	 */
	private String __T = new String();
	private int __value;
}
