/*
 * Carries a latitude and longitude pair as required double-valued JCE tags 0 and 1, latitude
 * first. writeTo and readFrom keep that order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyReportLbsImgLocationReq extends JceStruct
{

	public TBodyReportLbsImgLocationReq()
	{
		this.latitude = 0.0D;
		this.longitude = 0.0D;
	}

	public TBodyReportLbsImgLocationReq(double latitude, double longitude)
	{
		this.latitude = 0.0D;
		this.longitude = 0.0D;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(latitude, 0);
		jceoutputstream.write(longitude, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Both reads are required, so a message that lacks either coordinate fails to decode
		// instead of reporting 0.0.
		latitude = jceinputstream.read(latitude, 0, true);
		longitude = jceinputstream.read(longitude, 1, true);
	}

	public double latitude;
	public double longitude;
}
