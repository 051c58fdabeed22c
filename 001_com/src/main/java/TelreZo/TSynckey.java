/*
 * Pairs a type code with a long sequence number, writes both as required JCE tags 0 and 1, and
 * reads them back in the same order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSynckey extends JceStruct
{
	public int type = 0;

	public long seq = 0;

	public TSynckey()
	{
		type = 0;
		seq = 0;
	}

	public TSynckey(int type, long seq)
	{
		this.type = type;
		this.seq = seq;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(type,0);
		_os.write(seq,1);
	}

	public void readFrom(JceInputStream _is)
	{
		type = _is.read(type, 0, true);
		seq = _is.read(seq, 1, true);
	}

}
