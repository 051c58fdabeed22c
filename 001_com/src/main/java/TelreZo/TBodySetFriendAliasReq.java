/*
 * Pairs friendUin, a long, with an alias string as required JCE tags 0 and 1. writeTo and readFrom
 * use the same order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetFriendAliasReq extends JceStruct
{

	public TBodySetFriendAliasReq()
	{
		this.friendUin = 0L;
		this.aliasName = "";
	}

	public TBodySetFriendAliasReq(long friendUin, String aliasName)
	{
		this.friendUin = 0L;
		this.aliasName = "";
		this.friendUin = friendUin;
		this.aliasName = aliasName;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(friendUin, 0);
		jceoutputstream.write(aliasName, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		friendUin = jceinputstream.read(friendUin, 0, true);
		// Required: a message that lacks the alias fails to decode rather than yielding the empty
		// default.
		aliasName = jceinputstream.readString(1, true);
	}

	public long friendUin;
	public String aliasName;
}
