/*
 * Sends a keyword, a page number and a page size as JCE tags 0 to 2; only the keyword is required
 * when decoding.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySearchGameReq extends JceStruct
{

	public TBodySearchGameReq()
	{
		this.keyWord = "";
		this.pageNumber = 0;
		this.pageSize = 0;
	}

	public TBodySearchGameReq(String keyWord, int pageNumber, int pageSize)
	{
		this.keyWord = "";
		this.pageNumber = 0;
		this.pageSize = 0;
		this.keyWord = keyWord;
		this.pageNumber = pageNumber;
		this.pageSize = pageSize;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(keyWord, 0);
		jceoutputstream.write(pageNumber, 1);
		jceoutputstream.write(pageSize, 2);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		keyWord = jceinputstream.readString(0, true);
		// These tags are optional: when absent, pageNumber and pageSize keep their current values,
		// which are 0 on a default-built instance.
		pageNumber = jceinputstream.read(pageNumber, 1, false);
		pageSize = jceinputstream.read(pageSize, 2, false);
	}

	public String keyWord;
	public int pageNumber;
	public int pageSize;
}
