/*
 * Holds one integer id as required JCE tag 0, serialized by writeTo and restored by readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySendBulletCurtainRsp extends JceStruct
{

	public TBodySendBulletCurtainRsp()
	{
		this.id = 0;
	}

	public TBodySendBulletCurtainRsp(int id)
	{
		this.id = 0;
		this.id = id;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(id, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Decoding fails if tag 0 is absent.
		id = jceinputstream.read(id, 0, true);
	}

	public int id;
}
