/*
 * Carries one video ID string as required JCE tag 0. writeTo and readFrom use the same tag, and
 * decoding fails when the tag is missing.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReportVtsReq extends JceStruct
{

	public TBodyReportVtsReq()
	{
		this.videoId = "";
	}

	public TBodyReportVtsReq(String videoId)
	{
		this.videoId = "";
		this.videoId = videoId;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(videoId, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		videoId = jceinputstream.readString(0, true);
	}

	public String videoId;
}
