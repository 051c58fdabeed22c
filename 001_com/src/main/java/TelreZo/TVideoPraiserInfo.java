/*
 * Records a praising user and a praise time as a JCE struct, with a nested user struct at tag 0
 * and an int time at tag 1, both required. It also offers getters and setters, a field-by-field
 * equals through JceUtil, and a clone that delegates to super.clone. It renders text through
 * JceDisplayer in two forms: one with labels and one compact.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TVideoPraiserInfo extends JceStruct implements Cloneable
{
	public TSimpleUserInfo userSimpleInfo = null;
	public int praiseTime = 0;

	public String className()
	{
		return "TelreZo.TVideoPraiserInfo";
	}

	public String fullClassName()
	{
		return "TelreZo.TVideoPraiserInfo";
	}

	public TVideoPraiserInfo()
	{
	}

	public TVideoPraiserInfo(TSimpleUserInfo userSimpleInfo, int praiseTime)
	{
		this.userSimpleInfo = userSimpleInfo;
		this.praiseTime = praiseTime;
	}

	public TSimpleUserInfo getUserSimpleInfo()
	{
		return userSimpleInfo;
	}

	public void setUserSimpleInfo(TSimpleUserInfo userSimpleInfo)
	{
		this.userSimpleInfo = userSimpleInfo;
	}

	public int getPraiseTime()
	{
		return praiseTime;
	}

	public void setPraiseTime(int praiseTime)
	{
		this.praiseTime = praiseTime;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		// The argument is cast directly, so it must be a TVideoPraiserInfo. The nested user struct
		// and the praise time are then both compared through JceUtil.equals.
		TVideoPraiserInfo t = (TVideoPraiserInfo) o;
		return (JceUtil.equals(this.userSimpleInfo, t.userSimpleInfo) && JceUtil.equals(this.praiseTime, t.praiseTime));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			// The class implements Cloneable, so super.clone is expected to succeed, and the catch
			// exists only to satisfy the checked exception.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; //不会发生
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(userSimpleInfo, 0);
		_os.write(praiseTime, 1);
	}

	/**
	 * This static template is created on the first read and shared by all instances; it tells the
	 * stream to decode tag 0 as a TSimpleUserInfo.
	 */
	static TSimpleUserInfo cache_userSimpleInfo;

	public void readFrom(JceInputStream _is)
	{
		if (null == cache_userSimpleInfo)
		{
			cache_userSimpleInfo = new TSimpleUserInfo();
		}
		userSimpleInfo = (TSimpleUserInfo) _is.read(cache_userSimpleInfo, 0, true);
		praiseTime = _is.read(praiseTime, 1, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(userSimpleInfo, "userSimpleInfo");
		_ds.display(praiseTime, "praiseTime");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag asks for a separator after the value, so only the last field, praiseTime, is
		// printed without one.
		_ds.displaySimple(userSimpleInfo, true);
		_ds.displaySimple(praiseTime, false);
	}
}
