/*
 * Carries an image record id under JCE tag 0, which is optional on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyViewLbsImgReq extends JceStruct
{

	public TBodyViewLbsImgReq()
	{
	}


    /** 
	 * 图片记录的id
	 */
	public String imgId = "";

	public TBodyViewLbsImgReq(String imgId)
	{
		this.imgId = imgId;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null imgId is left out of the output; readFrom accepts that because it reads tag 0 as
		// optional.
		if (null != imgId)
		{
			_os.write(imgId, 0);
		}
	}
   	
	public void readFrom(JceInputStream _is)
	{
		this.imgId = _is.readString(0, false);
	}
}
