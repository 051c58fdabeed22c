/*
 * Carries a paged game search request with keyword, page number and page size at tags 0 to 2, all
 * required on read. On top of serialisation it adds the JCE extras that the plainer request types
 * lack: class-name lookups, bean accessors, equality, cloning and text display for logs.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyGameSearchReqV4 extends JceStruct implements Cloneable
{

	public String keyword = "";
	public int pageNo = 0;
	public int pageSize = 0;

	public String className() {
		return "TelreZo.TBodyGameSearchReqV4";
	}

	public String fullClassName() {
		return "TelreZo.TBodyGameSearchReqV4";
	}

	public TBodyGameSearchReqV4()
	{
	}
	public TBodyGameSearchReqV4(String keyword, int pageNo, int pageSize)
	{
		this.keyword = keyword;
		this.pageNo = pageNo;
		this.pageSize = pageSize;
	}
	public String getKeyword() {
		return this.keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public int getPageNo() {
		return this.pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return this.pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	/**
	 * Compares all three fields through JceUtil.equals. A null argument gives false.
	 */
	public boolean equals(Object o) {
		if (o != null) {
			TBodyGameSearchReqV4 t = (TBodyGameSearchReqV4)o;
			return ((JceUtil.equals(this.keyword, t.keyword)) && (JceUtil.equals(this.pageNo, t.pageNo)) && (JceUtil.equals(this.pageSize, t.pageSize)));
		}
		return false;
	}

	/**
	 * Prints a stack trace on every call and returns 0 for every instance, so equal objects always
	 * share a hash code.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Makes a shallow field copy through Object.clone. The class implements Cloneable, so the
	 * catch branch is not expected to run.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
	  _os.write(this.keyword, 0);
	  _os.write(this.pageNo, 1);
	  _os.write(this.pageSize, 2);
	}

	public void readFrom(JceInputStream _is) {
	  this.keyword = _is.readString(0, true);
	  this.pageNo = _is.read(this.pageNo, 1, true);
	  this.pageSize = _is.read(this.pageSize, 2, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.keyword, "keyword");
		_ds.display(this.pageNo, "pageNo");
		_ds.display(this.pageSize, "pageSize");
	}

	/**
	 * Writes the values without field names. Passing false for pageSize leaves no separator after
	 * the last value.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
	  _ds.displaySimple(this.keyword, true);
	  _ds.displaySimple(this.pageNo, true);
	  _ds.displaySimple(this.pageSize, false);
	}

}
