/*
 * Paged search response holding a list of TSearchGameInfo with total record and page counts.
 * writeTo and readFrom use tags 0, 1 and 2 in that order, and all three are required on read.
 * display and displaySimple print the same fields in the same order.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 用于新版搜索的回包
 */
public final class TBodyGameSearchRspV4 extends JceStruct implements Cloneable
{
	/**
	 * Prototype list with one TSearchGameInfo, created on the first readFrom and shared across
	 * instances to type the decoded elements.
	 */
	static ArrayList cache_resultList;
	
	/**
	 * 游戏列表
	 */
	public ArrayList resultList = null;

	/**
	 * 总记录数
	 */
	public int totalRecords = 0;

	/**
	 * 总页数
	 */
	public int totalPages = 0;

	/**
	 * className and fullClassName both return the same package-qualified name.
	 */
	public String className() {
		return "TelreZo.TBodyGameSearchRspV4";
	}

	public String fullClassName() {
		return "TelreZo.TBodyGameSearchRspV4";
	}
	
	public TBodyGameSearchRspV4()
	{
	}

	public TBodyGameSearchRspV4(ArrayList resultList, int totalRecords, int totalPages)
	{
		this.resultList = resultList;
		this.totalRecords = totalRecords;
		this.totalPages = totalPages;
	}

	public ArrayList getResultList() {
		return resultList;
	}

	public void setResultList(ArrayList resultList) {
		this.resultList = resultList;
	}

	public int getTotalRecords() {
		return totalRecords;
	}

	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}

	public int getTotalPages() {
		return totalPages;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}

	/**
	 * Two instances are equal when the list and both counts match under JceUtil.equals.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}

		TBodyGameSearchRspV4 t = (TBodyGameSearchRspV4) o;
		return (JceUtil.equals(this.resultList, t.resultList))
				&& (JceUtil.equals(this.totalRecords, t.totalRecords))
				&& (JceUtil.equals(this.totalPages, t.totalPages));
	}

	@Override
	public int hashCode() {
		// Throws and catches an exception only to print its stack trace; every instance then
		// hashes to 0.
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			// Object.clone gives a shallow copy, so the clone shares resultList with this
			// instance.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.resultList, 0);
		_os.write(this.totalRecords, 1);
		_os.write(this.totalPages, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) 
	{
		if (cache_resultList == null) 
		{
			cache_resultList = new ArrayList();
			TSearchGameInfo var_info = new TSearchGameInfo();
			cache_resultList.add(var_info);
		}
		this.resultList = (ArrayList) _is.read(cache_resultList, 0, true);

		this.totalRecords = _is.read(this.totalRecords, 1, true);
		this.totalPages = _is.read(this.totalPages, 2, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.resultList, "resultList");
		_ds.display(this.totalRecords, "totalRecords");
		_ds.display(this.totalPages, "totalPages");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The true flag adds a separator after each field except the last, totalPages.
		_ds.displaySimple(this.resultList, true);
		_ds.displaySimple(this.totalRecords, true);
		_ds.displaySimple(this.totalPages, false);
	}
}
