/*
 * Holds an image upload request: a latitude and longitude pair, an image url and a description.
 * writeTo emits the four fields under JCE tags, and readFrom requires all four back under the same
 * numbers, so both methods and the peer's definition must agree on tagging. display and
 * displaySimple render the same fields as text into a StringBuilder, and equals compares them
 * field by field.
 */
package TelreZo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TBodyUploadLbsImgReq extends JceStruct implements Cloneable
{
	public String className()
	{
		return "TelreZo.TBodyUploadLbsImgReq";
	}

	public String fullClassName()
	{
		return "TelreZo.TBodyUploadLbsImgReq";
	}

	public TBodyUploadLbsImgReq()
	{
	}


    /** 
	 *自己上传的lbsimg位置
	 */
	public double latitude = 0;


    /** 
	 *自己上传的lbsimg位置
	 */
	public double longitude = 0;


    /** 
	 *自己上传的图片url
	 */
	public String url = "";


    /** 
	 *自己上传的图片描述
	 */
	public String desc = "";

	public TBodyUploadLbsImgReq(double latitude, double longitude, String url, String desc)
	{
		this.latitude = latitude;
		this.longitude = longitude;
		this.url = url;
		this.desc = desc;
	}

	public double getLatitude()
	{
		return latitude;
	}

	public void setLatitude(double latitude)
	{
		this.latitude = latitude;
	}

	public double getLongitude()
	{
		return longitude;
	}

	public void setLongitude(double longitude)
	{
		this.longitude = longitude;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public String getDesc()
	{
		return desc;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
	}

	/**
	 * A null argument gives false; otherwise every field, the two doubles included, must match
	 * through JceUtil.equals.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}

		TBodyUploadLbsImgReq t = (TBodyUploadLbsImgReq) o;
		return (JceUtil.equals(this.latitude, t.latitude))
		    && (JceUtil.equals(this.longitude, t.longitude))
		    && (JceUtil.equals(this.url, t.url))
		    && (JceUtil.equals(this.desc, t.desc));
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
			// Object.clone makes a field-by-field copy, so the copy shares the same url and desc
			// String references.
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
		// Tags run 0, 1, 3, 4 with 2 unused; readFrom must use the same numbers, or fields would
		// be decoded into the wrong place.
		_os.write(latitude, 0);
		_os.write(longitude, 1);
		_os.write(url, 3);
		_os.write(desc, 4);
	}
   	
	public void readFrom(JceInputStream _is)
	{
		// Every field is required, so a stream missing any of these tags fails to decode instead
		// of keeping the defaults.
		this.latitude = _is.read(latitude, 0, true);
		this.longitude = _is.read(longitude, 1, true);
		this.url = _is.readString(3, true);
		this.desc = _is.readString(4, true);
	}
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(latitude, "latitude");
		_ds.display(longitude, "longitude");
		_ds.display(url, "url");
		_ds.display(desc, "desc");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Each field except desc passes true; desc is last and passes false, so no separator
		// follows it.
		_ds.displaySimple(latitude, true);
		_ds.displaySimple(longitude, true);
		_ds.displaySimple(url, true);
		_ds.displaySimple(desc, false);
	}

}
