/*
 * Request for a page of pop videos, filtered by a list of package names and positioned by index
 * and count. writeTo and readFrom map the list, the long index and the int count to tags 0, 1 and
 * 2, all required on read. display and displaySimple print them in the same order.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获得所有视频列表请求
 * 
 */
public final class TBodyGetAllPopVideoListReq extends JceStruct implements Cloneable
{
	/**
	 * Prototype list with one empty String, created on the first readFrom and shared by all
	 * instances, so tag 0 decodes as a list of strings.
	 */
	static ArrayList cache_pkgNameList;

	/**
	 * 用于过滤的pkgname列表
	 */
	public ArrayList pkgNameList = null;

	/**
	 * 当前拉取的位置
	 */
	public long index = 0;

	/**
	 * 当前拉取的数量
	 */
	public int count = 0;

	public String className() 
	{
		return "TelreZo.TBodyGetAllPopVideoListReq";
	}

	public String fullClassName() 
	{
		return "TelreZo.TBodyGetAllPopVideoListReq";
	}

	public TBodyGetAllPopVideoListReq() 
	{
	}

	public TBodyGetAllPopVideoListReq(ArrayList pkgNameList, long index, int count) 
	{
		this.pkgNameList = pkgNameList;
		this.index = index;
		this.count = count;
	}

	public ArrayList getPkgNameList() 
	{
		return pkgNameList;
	}

	public void setPkgNameList(ArrayList pkgNameList) 
	{
		this.pkgNameList = pkgNameList;
	}

	public long getIndex() 
	{
		return index;
	}

	public void setIndex(long index) 
	{
		this.index = index;
	}

	public int getCount() 
	{
		return count;
	}

	public void setCount(int count) 
	{
		this.count = count;
	}

	/**
	 * Equal when the package list, index and count all match under JceUtil.equals.
	 */
	public boolean equals(Object o) 
	{
		if (o == null) 
		{
			return false;
		}

		TBodyGetAllPopVideoListReq t = (TBodyGetAllPopVideoListReq) o;
		return (JceUtil.equals(this.pkgNameList, t.pkgNameList))
				&& (JceUtil.equals(this.index, t.index))
				&& (JceUtil.equals(this.count, t.count));
	}

	public int hashCode() 
	{
		// The exception exists only to print a stack trace; the method returns 0 for every
		// instance.
		try 
		{
			throw new Exception("Need define key first!");
		} 
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() 
	{
		Object o = null;
		try 
		{
			// Object.clone copies fields shallowly, so the clone shares pkgNameList.
			o = super.clone();
		} 
		catch (CloneNotSupportedException e) 
		{
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) 
	{
		_os.write(this.pkgNameList, 0);
		_os.write(this.index, 1);
		_os.write(this.count, 2);
	}

	public void readFrom(JceInputStream _is) 
	{
		if (cache_pkgNameList == null) 
		{
			cache_pkgNameList = new ArrayList();
			String var_s = "";			
			cache_pkgNameList.add(var_s);
		}
		this.pkgNameList = (ArrayList) _is.read(cache_pkgNameList, 0, true);
		// The field passed as the default selects the long or int read overload, matching how each
		// field was written.
		this.index = _is.read(this.index, 1, true);
		this.count = _is.read(this.count, 2, true);
	}

	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.pkgNameList, "pkgNameList");
		_ds.display(this.index, "index");
		_ds.display(this.count, "count");
	}

	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.pkgNameList, true);
		_ds.displaySimple(this.index, true);
		_ds.displaySimple(this.count, false);
	}
}
