/*
 * Holds a vUid list of long values under JCE tag 0, with accessors, value equality, shallow
 * cloning and text display. readFrom marks the tag required, and writeTo writes the list without a
 * null check.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetSimpleUserInfoReq extends JceStruct
	implements Cloneable
{
	public ArrayList vUid = null;

	public String className()
	{
		return "TelreZo.TBodyGetSimpleUserInfoReq";
	}

	public String fullClassName() {
		return "TelreZo.TBodyGetSimpleUserInfoReq";
	}

	public TBodyGetSimpleUserInfoReq()
	{
	}

	public TBodyGetSimpleUserInfoReq(ArrayList vUid)
	{
		this.vUid = vUid;
	}

	public ArrayList getVUid() {
		return this.vUid;
	}

	public void setVUid(ArrayList vUid) {
		this.vUid = vUid;
	}

	/**
	 * Equality rests only on vUid, compared through JceUtil.equals; a null argument yields false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TBodyGetSimpleUserInfoReq t = (TBodyGetSimpleUserInfoReq)o;
		return (JceUtil.equals(this.vUid, t.vUid));
	}

	/**
	 * Prints a stack trace and returns 0 every time, so all instances hash alike.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!"); } catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy: the clone shares the vUid list with the original. If cloning fails, null is
	 * returned when assertions are off.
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
		_os.write(this.vUid, 0);
	}

	/**
	 * Lazily created prototype whose boxed 0L makes elements decode as Long.
	 */
	static ArrayList cache_vUid;

	public void readFrom(JceInputStream _is)
	{
		if (cache_vUid == null) {
			cache_vUid = new ArrayList();
			long tmp0 = 0L;
			cache_vUid.add(Long.valueOf(tmp0));
		}
		this.vUid = ((ArrayList)_is.read(cache_vUid, 0, true));
	}

	/**
	 * display labels the list with "vUid"; displaySimple prints it without a label.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vUid, "vUid");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vUid, false);
	}
}
