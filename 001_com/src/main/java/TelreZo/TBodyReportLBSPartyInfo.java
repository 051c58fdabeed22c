/*
 * Sends an integer ID and a raw byte payload as required JCE tags 0 and 1. readFrom decodes the
 * payload against a static one-byte template array.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReportLBSPartyInfo extends JceStruct
{

	static byte cache_vReportData[];

	public TBodyReportLBSPartyInfo()
	{
		this.iReportID = 0;
		this.vReportData = null;
	}

	public TBodyReportLBSPartyInfo(int iReportID, byte vReportData[])
	{
		this.iReportID = 0;
		this.vReportData = null;
		this.iReportID = iReportID;
		this.vReportData = vReportData;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(iReportID, 0);
		jceoutputstream.write(vReportData, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		iReportID = jceinputstream.read(iReportID, 0, true);
		// The one-element array tells the stream that tag 1 holds a byte array; it is built once
		// and shared by every instance.
		if(cache_vReportData == null)
		{
			cache_vReportData = new byte[1];
			cache_vReportData[0] = 0;
		}
		vReportData = jceinputstream.read(cache_vReportData, 1, true);
	}

	public int iReportID;
	public byte vReportData[];
}
