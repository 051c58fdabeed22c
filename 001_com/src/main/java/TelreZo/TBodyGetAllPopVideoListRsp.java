/*
 * Response carrying a list of TPopVideoInfo as its only field at JCE tag 0, with equality, clone
 * and display helpers around it.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获得所有视频列表回包
 * 
 */
public final class TBodyGetAllPopVideoListRsp extends JceStruct implements Cloneable
{
	/**
	 * One TPopVideoInfo prototype in a list, built on the first readFrom and shared by all
	 * instances, tells the decoder the element type.
	 */
	static ArrayList cache_videoBaseInfos;

	/**
	 * 视频基本信息集合
	 */
	public ArrayList videoBaseInfos = null;

	public String className() 
	{
		return "TelreZo.TBodyGetAllPopVideoListRsp";
	}

	public String fullClassName() 
	{
		return "TelreZo.TBodyGetAllPopVideoListRsp";
	}

	public TBodyGetAllPopVideoListRsp() 
	{
	}

	public TBodyGetAllPopVideoListRsp(ArrayList videoBaseInfos) 
	{
		this.videoBaseInfos = videoBaseInfos;
	}

	public ArrayList getVideoBaseInfos() 
	{
		return videoBaseInfos;
	}

	public void setVideoBaseInfos(ArrayList videoBaseInfos)
	{
		this.videoBaseInfos = videoBaseInfos;
	}

	public boolean equals(Object o)
	{
		if (o == null) 
		{
			return false;
		}

		TBodyGetAllPopVideoListRsp t = (TBodyGetAllPopVideoListRsp) o;
		// Equality depends only on videoBaseInfos compared with JceUtil.equals.
		return (JceUtil.equals(this.videoBaseInfos, t.videoBaseInfos));
	}

	public int hashCode() 
	{
		// Prints a stack trace of a self-thrown exception, then returns 0 for every instance.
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
		// A null list is skipped, which matches readFrom treating tag 0 as optional.
		if (this.videoBaseInfos != null) 
		{
			_os.write(this.videoBaseInfos, 0);
		}
	}

	public void readFrom(JceInputStream _is) 
	{
		if (cache_videoBaseInfos == null)
		{
			cache_videoBaseInfos = new ArrayList();
			TPopVideoInfo var_info = new TPopVideoInfo();
			cache_videoBaseInfos.add(var_info);
		}
		this.videoBaseInfos = (ArrayList) _is.read(cache_videoBaseInfos, 0,
				false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.videoBaseInfos, "videoBaseInfos");
	}

	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The false flag means the only field gets no trailing separator.
		_ds.displaySimple(this.videoBaseInfos, false);
	}
}
