/*
 * Carries a single image count, encoded as required JCE tag 0. equals compares that count alone,
 * clone copies it, and display and displaySimple print it either with its name or as a bare value.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyUploadLbsImgResp extends JceStruct implements Cloneable
{
	public String className()
	{
		return "TelreZo.TBodyUploadLbsImgResp";
	}

	public String fullClassName()
	{
		return "TelreZo.TBodyUploadLbsImgResp";
	}

	public TBodyUploadLbsImgResp()
	{
	}


    /** 
	 *获取图片数
	 */
	public int getLbsImgCnt = 0;

	public TBodyUploadLbsImgResp(int getLbsImgCnt)
	{
		this.getLbsImgCnt = getLbsImgCnt;
	}

	public int getGetLbsImgCnt()
	{
		return getLbsImgCnt;
	}

	public void setGetLbsImgCnt(int getLbsImgCnt)
	{
		this.getLbsImgCnt = getLbsImgCnt;
	}

	/**
	 * A null argument yields false; otherwise getLbsImgCnt alone decides equality.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}

		TBodyUploadLbsImgResp t = (TBodyUploadLbsImgResp) o;
		return (JceUtil.equals(this.getLbsImgCnt, t.getLbsImgCnt));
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
			// The only field is an int, so the clone holds its own copy of the count.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // 不可能
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(getLbsImgCnt, 0);
	}
   	
	public void readFrom(JceInputStream _is)
	{
		// Required on read: a stream without tag 0 fails to decode rather than leaving the count
		// at 0.
		this.getLbsImgCnt = _is.read(getLbsImgCnt, 0, true);
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(getLbsImgCnt, "getLbsImgCnt");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// false means no separator is appended after this only field.
		_ds.displaySimple(getLbsImgCnt, false);
	}

}
