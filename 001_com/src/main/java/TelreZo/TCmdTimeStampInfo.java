/*
 * Pairs a command id with a timestamp, both written and required on read under JCE tags 0 and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TCmdTimeStampInfo extends JceStruct
{

	public TCmdTimeStampInfo()
	{
	}


    /** 
	 *记录up协议的cmd
	 */
	public short cmdId = 0;


    /** 
	 * 时间戳
	 */
	public int timestamp = 0;

	public TCmdTimeStampInfo(short cmdId, int timestamp)
	{
		this.cmdId = cmdId;
		this.timestamp = timestamp;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(cmdId, 0);
		_os.write(timestamp, 1);
	}
   	
	public void readFrom(JceInputStream _is)
	{
		// cmdId is a short, so the short overload of read is chosen; a missing tag fails the
		// decode.
		this.cmdId = _is.read(cmdId, 0, true);
		this.timestamp = _is.read(timestamp, 1, true);
	}
}
