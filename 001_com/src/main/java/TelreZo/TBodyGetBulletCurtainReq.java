/*
 * Carries a bullet-curtain fetch request: a videoId string at tag 0 and a long startTime at tag 1.
 * Both are required when read back.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetBulletCurtainReq extends JceStruct
{

	public String videoId = "";
	public long startTime = 0;

	public TBodyGetBulletCurtainReq()
	{
	}
	public TBodyGetBulletCurtainReq(String videoId, long startTime)
	{
		this.videoId = videoId;
		this.startTime = startTime;
	}
	public void writeTo(JceOutputStream _os) {
	  _os.write(videoId, 0);
	  _os.write(startTime, 1);
	}

	public void readFrom(JceInputStream _is) {
	  this.videoId = _is.readString(0, true);
	  this.startTime = _is.read(startTime, 1, true);
	}

}
