/*
 * Wraps one image ID string as required JCE tag 0; writeTo emits it and readFrom reads it back.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReportLbsImgUploadReq extends JceStruct
{

	public TBodyReportLbsImgUploadReq()
	{
		this.imgId = "";
	}

	public TBodyReportLbsImgUploadReq(String imgId)
	{
		this.imgId = "";
		this.imgId = imgId;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(imgId, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// A stream without tag 0 makes this read fail, so imgId never quietly stays empty.
		imgId = jceinputstream.readString(0, true);
	}

	public String imgId;
}
