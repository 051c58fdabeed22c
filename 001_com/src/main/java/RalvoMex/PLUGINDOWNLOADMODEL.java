/*
 * Gives the two plugin download modes both int codes and singleton instances. Each instance keeps
 * its code and name, and returns the name from toString.
 */
package RalvoMex;

import java.io.Serializable;

public final class PLUGINDOWNLOADMODEL implements Serializable 
{
	/**
	 * 直接下载
	 */
	public static final int _PLUGINDOWNLOADMODEL_NORMAL = 0;
	/**
	 * 自动下载
	 */
	public static final int _PLUGINDOWNLOADMODEL_AUTO = 1;
	/**
	 * Sized for exactly two instances. A third constructor call with index 2 would throw
	 * ArrayIndexOutOfBoundsException during class loading.
	 */
	private static PLUGINDOWNLOADMODEL[] __values = new PLUGINDOWNLOADMODEL[2];
	public static final PLUGINDOWNLOADMODEL PLUGINDOWNLOADMODEL_NORMAL = new PLUGINDOWNLOADMODEL(0, _PLUGINDOWNLOADMODEL_NORMAL, "PLUGINDOWNLOADMODEL_NORMAL");
	public static final PLUGINDOWNLOADMODEL PLUGINDOWNLOADMODEL_AUTO = new PLUGINDOWNLOADMODEL(1, _PLUGINDOWNLOADMODEL_AUTO, "PLUGINDOWNLOADMODEL_AUTO");

	public String toString()
	{
		return __T;
	}

	private PLUGINDOWNLOADMODEL(int index, int value, String s)
	{
		__T = s;
		__value = value;
		__values[index] = this;
	}

	private String __T = new String();
	private int __value;
}
