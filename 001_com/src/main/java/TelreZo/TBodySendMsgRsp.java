/*
 * Holds the svrTimeStamp integer as required JCE tag 0, written by writeTo and read back by
 * readFrom; decoding fails without that tag.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySendMsgRsp extends JceStruct
{

	public TBodySendMsgRsp()
	{
		this.svrTimeStamp = 0;
	}

	public TBodySendMsgRsp(int svrTimeStamp)
	{
		this.svrTimeStamp = 0;
		this.svrTimeStamp = svrTimeStamp;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(svrTimeStamp, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		svrTimeStamp = jceinputstream.read(svrTimeStamp, 0, true);
	}

	public int svrTimeStamp;
}
