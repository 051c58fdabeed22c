/*
 * Pairs a package-name string with an action code as required JCE tags 0 and 1. writeTo and
 * readFrom use the same tag numbers in the same order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReportGameActionV3Req extends JceStruct
{

	public TBodyReportGameActionV3Req()
	{
		this.gamePackageName = "";
		this.gameActionType = 0;
	}

	public TBodyReportGameActionV3Req(String gamePackageName, int gameActionType)
	{
		this.gamePackageName = "";
		this.gameActionType = 0;
		this.gamePackageName = gamePackageName;
		this.gameActionType = gameActionType;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(gamePackageName, 0);
		jceoutputstream.write(gameActionType, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		gamePackageName = jceinputstream.readString(0, true);
		// Required: a stream without tag 1 makes the read fail rather than leaving the default 0.
		gameActionType = jceinputstream.read(gameActionType, 1, true);
	}

	public String gamePackageName;
	public int gameActionType;
}
