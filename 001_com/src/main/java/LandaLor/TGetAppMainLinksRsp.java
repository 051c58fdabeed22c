/*
 * Wraps a response's list of TJumpActionInfo links as JCE tag 0, which writeTo emits and readFrom
 * requires when decoding.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAppMainLinksRsp extends JceStruct
{
	static ArrayList cache_vecLinks;
	public ArrayList vecLinks = null;

	public TGetAppMainLinksRsp()
	{
	}

	public TGetAppMainLinksRsp(ArrayList vecLinks)
	{
		this.vecLinks = vecLinks;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vecLinks, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// Built lazily once, the shared prototype list holds one TJumpActionInfo so the stream
		// knows the element type to create.
		if (cache_vecLinks == null) {
			cache_vecLinks = new ArrayList();
			TJumpActionInfo info = new TJumpActionInfo();
			cache_vecLinks.add(info);
		}

		this.vecLinks = (ArrayList)_is.read(cache_vecLinks, 0, true);
	}
}
