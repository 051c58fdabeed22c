/*
 * Holds one nickname string as required JCE tag 0, written by writeTo and read back by readFrom. A
 * missing tag makes decoding fail.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetFriendAliasResp extends JceStruct
{

	public TBodySetFriendAliasResp()
	{
		this.nickName = "";
	}

	public TBodySetFriendAliasResp(String nickName)
	{
		this.nickName = "";
		this.nickName = nickName;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(nickName, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		nickName = jceinputstream.readString(0, true);
	}

	public String nickName;
}
