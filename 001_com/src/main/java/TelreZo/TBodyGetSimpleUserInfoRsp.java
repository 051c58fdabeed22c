/*
 * Wraps an optional list of TUserInfo entries at JCE tag 0, with accessors, value equality,
 * shallow cloning and display. writeTo leaves the list out when it is null, and readFrom does not
 * require tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetSimpleUserInfoRsp extends JceStruct
	implements Cloneable
{
	public ArrayList vUserInfo = null;

	public String className()
	{
		return "TelreZo.TBodyGetSimpleUserInfoRsp";
	}

	public String fullClassName() {
		return "TelreZo.TBodyGetSimpleUserInfoRsp";
	}

	public TBodyGetSimpleUserInfoRsp()
	{
	}

	public TBodyGetSimpleUserInfoRsp(ArrayList vUserInfo)
	{
		this.vUserInfo = vUserInfo;
	}

	public ArrayList getVUserInfo() {
		return this.vUserInfo;
	}

	public void setVUserInfo(ArrayList vUserInfo) {
		this.vUserInfo = vUserInfo;
	}

	/**
	 * Compares only vUserInfo through JceUtil.equals; null gives false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TBodyGetSimpleUserInfoRsp t = (TBodyGetSimpleUserInfoRsp)o;
		return (JceUtil.equals(this.vUserInfo, t.vUserInfo));
	}

	/**
	 * Prints a stack trace and returns 0 on every call, so all instances share one hash code.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!"); } catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone copies shallowly, so both objects hold the same vUserInfo list. If cloning
	 * fails, null is returned unless assertions are enabled.
	 */
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}

		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != this.vUserInfo)
		{
			_os.write(this.vUserInfo, 0);
		}
	}

	/**
	 * Prototype list created on the first read; its single TUserInfo sets the decoded element
	 * type.
	 */
	static ArrayList cache_vUserInfo;

	public void readFrom(JceInputStream _is)
	{
		if (cache_vUserInfo == null) {
			cache_vUserInfo = new ArrayList();
			TUserInfo tmp0 = new TUserInfo();
			cache_vUserInfo.add(tmp0);
		}
		this.vUserInfo = ((ArrayList)_is.read(cache_vUserInfo, 0, false));
	}

	/**
	 * display labels the list with its field name; displaySimple prints it without labels.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vUserInfo, "vUserInfo");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vUserInfo, false);
	}
}
