/*
 * Carries a video id and a praise operation value, both written and required on read under JCE
 * tags 0 and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyVideoPraiseReq extends JceStruct
{

	public TBodyVideoPraiseReq()
	{
	}


    /** 
	 * 视频id
	 */
	public String videoId = "";


    /** 
	 * 点赞操作值
	 */
	public int praiseOper = 0;

	public TBodyVideoPraiseReq(String videoId, int praiseOper)
	{
		this.videoId = videoId;
		this.praiseOper = praiseOper;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(videoId, 0);
		_os.write(praiseOper, 1);
	}
   	
	public void readFrom(JceInputStream _is)
	{
		// Both tags are required, so a stream missing either one fails to decode.
		this.videoId = _is.readString(0, true);
		this.praiseOper = _is.read(praiseOper, 1, true);
	}
}
