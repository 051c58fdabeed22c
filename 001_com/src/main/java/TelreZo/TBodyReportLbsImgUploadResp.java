/*
 * Holds one integer count as required JCE tag 0, encoded by writeTo and decoded by readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReportLbsImgUploadResp extends JceStruct
{

	public TBodyReportLbsImgUploadResp()
	{
		this.getLbsImgCnt = 0;
	}

	public TBodyReportLbsImgUploadResp(int getLbsImgCnt)
	{
		this.getLbsImgCnt = 0;
		this.getLbsImgCnt = getLbsImgCnt;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(getLbsImgCnt, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Required read: a missing tag 0 raises a decode error rather than leaving the count at 0.
		getLbsImgCnt = jceinputstream.read(getLbsImgCnt, 0, true);
	}

	public int getLbsImgCnt;
}
