/*
 * Holds a group name and a game package name and carries them as a JCE struct. writeTo puts them
 * at tags 0 and 1, readFrom reads the same tags back as required strings, and display and
 * displaySimple render them as text. Code that writes this struct and code that reads it must use
 * the same tag numbers.
 */
package BelbeRa;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyCreateGroupReq extends JceStruct implements Cloneable
{

	/**
	 * Stores the arguments as given; only the no-argument constructor fills in empty strings.
	 */
	public TBodyCreateGroupReq(String groupName, String gamePkgName)
	{
		this.groupName = groupName;
		this.gamePkgName = gamePkgName;
	}

	public String className()
	{
		return "BelbeRa.TBodyCreateGroupReq";
	}

	public String fullClassName()
	{
		return "BelbeRa.TBodyCreateGroupReq";
	}

	public String getGroupName()
	{
		return groupName;
	}

	public void setGroupName(String groupName)
	{
		this.groupName = groupName;
	}

	public String getGamePkgName()
	{
		return gamePkgName;
	}

	public void setGamePkgName(String gamePkgName)
	{
		this.gamePkgName = gamePkgName;
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
			return false;
		// Casts without a type check, so a non-null argument of another class throws
		// ClassCastException instead of returning false.
		TBodyCreateGroupReq req = (TBodyCreateGroupReq)obj;
		return JceUtil.equals(groupName, req.groupName) && JceUtil.equals(gamePkgName, req.gamePkgName);
	}

	public int hashCode()
	{
		// The exception is thrown and caught here only to print its stack trace; every instance
		// then hashes to 0.
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object obj = null;
		try
		{
			// Object.clone makes a shallow copy, so the clone holds the same String references.
			obj = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return obj;
	}

	public void writeTo(JceOutputStream stream)
	{
		stream.write(groupName, 0);
		stream.write(gamePkgName, 1);
	}

	public void readFrom(JceInputStream stream)
	{
		groupName = stream.readString(0, true);
		gamePkgName = stream.readString(1, true);
	}

	public void display(StringBuilder builder, int i)
	{
		JceDisplayer displayer = new JceDisplayer(builder, i);
		displayer.display(groupName, "groupName");
		displayer.display(gamePkgName, "gamePkgName");
	}

	public void displaySimple(StringBuilder builder, int i)
	{
		JceDisplayer displayer = new JceDisplayer(builder, i);
		displayer.displaySimple(groupName, true);
		displayer.displaySimple(gamePkgName, false);
	}

	public String groupName;
	public String gamePkgName;
	public TBodyCreateGroupReq()
	{
		groupName = "";
		gamePkgName = "";
	}
}
