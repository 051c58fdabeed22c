/*
 * Holds a request with a count, a user id and a context string at required JCE tags 0 to 2. The
 * fields are written and read in the same fixed order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUserDynamicReq extends JceStruct
{
	public int count = 0;
	public long uid = 0;
	/**
	 * The context string defaults to an empty string rather than null.
	 */
	public String context = "";

	public TUserDynamicReq()
	{
	}

	public TUserDynamicReq(int count, long uid, String context)
	{
		this.count = count;
		this.uid = uid;
		this.context = context;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(count, 0);
		_os.write(uid, 1);
		_os.write(context, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		count = _is.read(count, 0, true);
		uid = _is.read(uid, 1, true);
		context = _is.readString(2, true);
	}

}
