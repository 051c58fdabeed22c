package TelreZo;

public final class ECLIENTSCENE implements java.io.Serializable
{
	public static final int _ECLIENTSCENE_ACTIVE = 0;
	public static final int _ECLIENTSCENE_BACK = 1;

	private static ECLIENTSCENE[] __values = new ECLIENTSCENE[2];
	public static final ECLIENTSCENE ECLIENTSCENE_ACTIVE = new ECLIENTSCENE(0, _ECLIENTSCENE_ACTIVE,
			"ECLIENTSCENE_ACTIVE");
	public static final ECLIENTSCENE ECLIENTSCENE_BACK = new ECLIENTSCENE(1, _ECLIENTSCENE_BACK,
			"ECLIENTSCENE_BACK");

	public String toString()
	{
		return __T;
	}

	private ECLIENTSCENE(int index, int value, String desc)
	{
		__T = desc;
		__value = value;
		// Registration happens while static fields initialise, so __values is filled once the
		// class has loaded.
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
