/*
 * Carries a delete-video request: a runPkgName string at tag 0 and a videoId string at tag 1.
 * readFrom requires both tags.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyDeleteVideoReq extends JceStruct
{

	public String runPkgName = "";
	public String videoId = "";

	public TBodyDeleteVideoReq()
	{
	}
	public TBodyDeleteVideoReq(String runPkgName, String videoId)
	{
		this.runPkgName = runPkgName;
		this.videoId = videoId;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(runPkgName, 0);
	  _os.write(videoId, 1);
	}

	public void readFrom(JceInputStream _is) {
	  this.runPkgName = _is.readString(0, true);
	  this.videoId = _is.readString(1, true);
	}

}
