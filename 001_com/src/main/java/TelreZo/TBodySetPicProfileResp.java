/*
 * Holds one picture URL string as required JCE tag 0, written by writeTo and read back by
 * readFrom. Decoding fails if the tag is missing.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetPicProfileResp extends JceStruct
{

	public TBodySetPicProfileResp()
	{
		this.picUrl = "";
	}

	public TBodySetPicProfileResp(String picUrl)
	{
		this.picUrl = "";
		this.picUrl = picUrl;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(picUrl, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		picUrl = jceinputstream.readString(0, true);
	}

	public String picUrl;
}
