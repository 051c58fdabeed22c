package TelreZo;

public final class ADPLAYSTYLE implements java.io.Serializable
{
	public static final int _PLAYSTYLE_CONTINUE = 1;
	public static final int _PLAYSTYLE_ONCE = 2;

	/**
	 * Length must equal the instance count; a third constant at index 2 would throw
	 * ArrayIndexOutOfBoundsException while the class initialises.
	 */
	private static ADPLAYSTYLE[] __values = new ADPLAYSTYLE[2];
	public static final ADPLAYSTYLE PLAYSTYLE_CONTINUE = new ADPLAYSTYLE(0,_PLAYSTYLE_CONTINUE,"PLAYSTYLE_CONTINUE");
	public static final ADPLAYSTYLE PLAYSTYLE_ONCE = new ADPLAYSTYLE(1,_PLAYSTYLE_ONCE,"PLAYSTYLE_ONCE");

	public String toString()
	{
		return __T;
	}

	private ADPLAYSTYLE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
