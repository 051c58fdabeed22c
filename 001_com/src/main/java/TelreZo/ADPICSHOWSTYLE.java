package TelreZo;

public final class ADPICSHOWSTYLE implements java.io.Serializable
{
	public static final int _ADPICSHOWSTYLE_DOWN2UP = 1;

	/**
	 * One slot for the single constant; a new constant needs a larger array and the next index.
	 */
	private static ADPICSHOWSTYLE[] __values = new ADPICSHOWSTYLE[1];
	public static final ADPICSHOWSTYLE ADPICSHOWSTYLE_DOWN2UP = new ADPICSHOWSTYLE(0,_ADPICSHOWSTYLE_DOWN2UP,"ADPICSHOWSTYLE_DOWN2UP");

	public String toString()
	{
		return __T;
	}

	private ADPICSHOWSTYLE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
