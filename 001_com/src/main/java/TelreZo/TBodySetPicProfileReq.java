/*
 * Sends a type code and a byte payload as required JCE tags 0 and 1. readFrom decodes the bytes
 * against a static one-byte template array.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetPicProfileReq extends JceStruct
{

	static byte cache_data[];

	public TBodySetPicProfileReq()
	{
		this.picProfileType = 0;
		this.data = null;
	}

	public TBodySetPicProfileReq(int picProfileType, byte data[])
	{
		this.picProfileType = 0;
		this.data = null;
		this.picProfileType = picProfileType;
		this.data = data;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(picProfileType, 0);
		jceoutputstream.write(data, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		picProfileType = jceinputstream.read(picProfileType, 0, true);
		// The template is created once and shared by every instance; it marks tag 1 as a byte
		// array for the stream.
		if(cache_data == null)
		{
			cache_data = new byte[1];
			cache_data[0] = 0;
		}
		data = jceinputstream.read(cache_data, 1, true);
	}

	public int picProfileType;
	public byte data[];
}
