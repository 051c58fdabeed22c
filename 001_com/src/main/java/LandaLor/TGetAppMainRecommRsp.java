/*
 * Wraps a response's list of TRecommRecord entries as JCE tag 0: writeTo emits the list, and
 * readFrom decodes it and fails if the tag is absent.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAppMainRecommRsp extends JceStruct
{
	static ArrayList cache_vecRecommRecords;
	public ArrayList vecRecommRecords = null;

	public TGetAppMainRecommRsp()
	{
	}

	public TGetAppMainRecommRsp(ArrayList vecRecommRecords)
	{
		this.vecRecommRecords = vecRecommRecords;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vecRecommRecords, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// The one-element prototype list is built once and reused, and only its element's type
		// matters to the stream.
		if (cache_vecRecommRecords == null) {
			cache_vecRecommRecords = new ArrayList();
			TRecommRecord record = new TRecommRecord();
			cache_vecRecommRecords.add(record);
		}

		this.vecRecommRecords = (ArrayList)_is.read(cache_vecRecommRecords, 0, true);
	}
}
