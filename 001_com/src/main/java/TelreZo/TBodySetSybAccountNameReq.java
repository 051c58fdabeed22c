/*
 * Wraps an account-name string as optional JCE tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetSybAccountNameReq extends JceStruct
{

	public TBodySetSybAccountNameReq()
	{
		this.accountName = "";
	}

	public TBodySetSybAccountNameReq(String accountName)
	{
		this.accountName = "";
		this.accountName = accountName;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		// A null name is left out entirely, and readFrom reads tag 0 as optional, so a message
		// without the tag still decodes.
		if(accountName != null)
			jceoutputstream.write(accountName, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// When tag 0 is absent, this read yields null rather than the empty default.
		accountName = jceinputstream.readString(0, false);
	}

	public String accountName;
}
