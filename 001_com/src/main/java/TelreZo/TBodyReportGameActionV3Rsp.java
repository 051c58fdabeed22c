/*
 * Wraps a single interval integer as required JCE tag 0, written by writeTo and read back by
 * readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReportGameActionV3Rsp extends JceStruct
{

	public TBodyReportGameActionV3Rsp()
	{
		this.nextReportTimeInterval = 0;
	}

	public TBodyReportGameActionV3Rsp(int nextReportTimeInterval)
	{
		this.nextReportTimeInterval = 0;
		this.nextReportTimeInterval = nextReportTimeInterval;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(nextReportTimeInterval, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// The current value only hints at the type here; because the tag is required, a missing
		// tag fails instead of returning that value.
		nextReportTimeInterval = jceinputstream.read(nextReportTimeInterval, 0, true);
	}

	public int nextReportTimeInterval;
}
