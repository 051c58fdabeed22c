/*
 * Carries a list of MD5 strings with a count and a flag byte, encoded as Jce tags 0, 1 and 2.
 * Unlike the other structs here, every field is mandatory: writeTo writes all three
 * unconditionally and readFrom reads each one as required.
 */
package acs;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * <pre>
 * 最新的soft_id对应的md5
 * </pre>
 * */
public final class ResNewmd5ofDownSoft extends JceStruct implements Cloneable {

	public String className() {
		return "acs.ResNewmd5ofDownSoft";
	}

	public String fullClassName() {
		return "acs.ResNewmd5ofDownSoft";
	}

	/**
	 * md5列表
	 */
	public ArrayList md5List = null;

	/**
	 * md5List大小
	 */
	public int size = 0;

	/**
	 * Single byte written under tag 2; this class does not interpret its values.
	 */
	public byte flag = 0;

	/**
	 * Sample list with one String element that tells the decoder to build md5List as a list of
	 * strings; created on the first readFrom and shared by all instances.
	 */
	static ArrayList cache_md5List;

	public ResNewmd5ofDownSoft() {
	}

	public ResNewmd5ofDownSoft(ArrayList md5List, int size, byte flag) {

		this.md5List = md5List;
		// size is stored as given and is not derived from md5List; the two are set independently
		// here and in the setters.
		this.size = size;
		this.flag = flag;
	}


	public ArrayList getMd5List() {
		return this.md5List;
	}

	public void setMd5List(ArrayList md5List) {
		this.md5List = md5List;
	}

	public int getSize() {
		return this.size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public byte getFlag() {
		return this.flag;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}


	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ResNewmd5ofDownSoft t = (ResNewmd5ofDownSoft) o;
		return (
				JceUtil.equals(this.md5List, t.md5List) &&
				JceUtil.equals(this.size, t.size) &&
				JceUtil.equals(this.flag, t.flag));
	}

	public int hashCode() {
		try {
			throw new Exception ("Need define key first!");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.md5List, 0);
		_os.write(this.size, 1);
		_os.write(this.flag, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		if (cache_md5List == null) {
			cache_md5List = new ArrayList();
			String sampleMd5 = "";
			cache_md5List.add(sampleMd5);
		}
		// Passing true for required means a stream without tag 0 fails to decode instead of
		// leaving md5List null.
		this.md5List = (ArrayList) _is.read(cache_md5List , 0, true);

		this.size = _is.read(this.size, 1, true);

		this.flag = _is.read(this.flag, 2, true);

	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.md5List, "md5List");
		_ds.display(this.size, "size");
		_ds.display(this.flag, "flag");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.md5List, true);
		_ds.displaySimple(this.size, true);
		_ds.displaySimple(this.flag, false);
	}
}
