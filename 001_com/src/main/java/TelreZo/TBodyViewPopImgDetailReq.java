/*
 * Carries the id of an image to view, written and read as required JCE tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyViewPopImgDetailReq extends JceStruct
{

	public TBodyViewPopImgDetailReq()
	{
	}


    /** 
	 *要查看的图片id
	 */
	public String imgId = "";

	public TBodyViewPopImgDetailReq(String imgId)
	{
		this.imgId = imgId;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(imgId, 0);
	}
   	
	public void readFrom(JceInputStream _is)
	{
		// Required on read, matching writeTo, which always emits tag 0 without a null check.
		this.imgId = _is.readString(0, true);
	}
}
