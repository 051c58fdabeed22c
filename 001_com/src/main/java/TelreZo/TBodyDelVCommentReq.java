/*
 * Carries a request to delete a video comment, identified by the videoId string at tag 0 and the
 * int commId at tag 1. readFrom requires both tags.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyDelVCommentReq extends JceStruct
{

	public String videoId = "";
	public int commId = 0;

	public TBodyDelVCommentReq()
	{
	}
	public TBodyDelVCommentReq(String videoId, int commId)
	{
		this.videoId = videoId;
		this.commId = commId;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(videoId, 0);
	  _os.write(commId, 1);
	}

	public void readFrom(JceInputStream _is) {
	  this.videoId = _is.readString(0, true);
	  this.commId = _is.read(commId, 1, true);
	}

}
