/*
 * Wraps an optional list of TImgItem entries at JCE tag 0, with accessors, value equality, shallow
 * cloning and text display. writeTo leaves the list out when it is null, and readFrom does not
 * require tag 0 to be present.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TBodyGetMyUploadImgResp extends JceStruct
	implements Cloneable
{
	public ArrayList vecLbsImg = null;

	public String className()
	{
		return "TelreZo.TBodyGetMyUploadImgResp";
	}

	public String fullClassName() {
		return "TelreZo.TBodyGetMyUploadImgResp";
	}

	public TBodyGetMyUploadImgResp()
	{
	}

	public TBodyGetMyUploadImgResp(ArrayList vecLbsImg)
	{
		this.vecLbsImg = vecLbsImg;
	}

	public ArrayList getVecLbsImg() {
		return this.vecLbsImg;
	}

	public void setVecLbsImg(ArrayList vecLbsImg) {
		this.vecLbsImg = vecLbsImg;
	}

	/**
	 * Equality rests only on vecLbsImg, compared through JceUtil.equals; a null argument gives
	 * false.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		TBodyGetMyUploadImgResp t = (TBodyGetMyUploadImgResp)o;
		return (JceUtil.equals(this.vecLbsImg, t.vecLbsImg));
	}

	/**
	 * Prints a stack trace and returns 0 on every call, so every instance has the same hash code.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!"); } catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Object.clone makes a shallow copy, so the copy shares the same vecLbsImg list; if cloning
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
		if (null != this.vecLbsImg)
		{
			_os.write(this.vecLbsImg, 0);
		}
	}

	/**
	 * Prototype list, created once on the first read; its one TImgItem fixes the decoded element
	 * type.
	 */
	static ArrayList cache_vecLbsImg;

	public void readFrom(JceInputStream _is)
	{
		if (cache_vecLbsImg == null) {
			cache_vecLbsImg = new ArrayList();
			TImgItem tmp0 = new TImgItem();
			cache_vecLbsImg.add(tmp0);
		}
		this.vecLbsImg = ((ArrayList)_is.read(cache_vecLbsImg, 0, false));
	}

	/**
	 * display labels the list with its field name, while displaySimple prints it without labels.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vecLbsImg, "vecLbsImg");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vecLbsImg, false);
	}
}
