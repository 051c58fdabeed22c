/*
 * Holds a token string, two flags and an integer as JCE tags 0 to 3. readFrom reads them back in
 * the same ascending order; tags 0 and 1 are required and tags 2 and 3 are optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyRegPushInfoReq extends JceStruct
{

	public TBodyRegPushInfoReq()
	{
		// These defaults, with both flags true, survive decoding when optional tag 2 or 3 is
		// absent, because readFrom passes the current value as the fallback.
		this.deviceToken = "";
		this.openState = true;
		this.loginFlag = true;
		this.lastUin = 0;
	}

	public TBodyRegPushInfoReq(String deviceToken, boolean openState, boolean loginFlag, int lastUin)
	{
		this.deviceToken = "";
		this.openState = true;
		this.loginFlag = true;
		this.lastUin = 0;
		this.deviceToken = deviceToken;
		this.openState = openState;
		this.loginFlag = loginFlag;
		this.lastUin = lastUin;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(deviceToken, 0);
		jceoutputstream.write(openState, 1);
		jceoutputstream.write(loginFlag, 2);
		jceoutputstream.write(lastUin, 3);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		deviceToken = jceinputstream.readString(0, true);
		openState = jceinputstream.read(openState, 1, true);
		// Optional: if tag 2 is missing, loginFlag keeps its current value.
		loginFlag = jceinputstream.read(loginFlag, 2, false);
		lastUin = jceinputstream.read(lastUin, 3, false);
	}

	public String deviceToken;
	public boolean openState;
	public boolean loginFlag;
	public int lastUin;
}
