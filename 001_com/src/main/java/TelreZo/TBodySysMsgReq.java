/*
 * Carries one integer filter for system messages, written by writeTo under JCE tag 0 and read back
 * by readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySysMsgReq extends JceStruct
{

	public TBodySysMsgReq()
	{
	}


    /** 
	 *系统消息的过滤条件
	 */
	public int sysMsgFlag = 0;

	public TBodySysMsgReq(int sysMsgFlag)
	{
		this.sysMsgFlag = sysMsgFlag;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(sysMsgFlag, 0);
	}
   	
	public void readFrom(JceInputStream _is)
	{
		// Optional on read: when tag 0 is absent, the current value is passed in as the default
		// and kept.
		this.sysMsgFlag = _is.read(sysMsgFlag, 0, false);
	}
}
