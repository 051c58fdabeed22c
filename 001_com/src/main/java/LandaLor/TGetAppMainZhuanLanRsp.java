/*
 * Wraps a response's list of TZhuanLanRecord entries as JCE tag 0: writeTo and readFrom use the
 * same tag, and the tag must be present when reading.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAppMainZhuanLanRsp extends JceStruct
{
	static ArrayList cache_vecZhuanLanRecords;
	public ArrayList vecZhuanLanRecords = null;

	public TGetAppMainZhuanLanRsp()
	{
	}

	public TGetAppMainZhuanLanRsp(ArrayList vecZhuanLanRecords)
	{
		this.vecZhuanLanRecords = vecZhuanLanRecords;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vecZhuanLanRecords, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// The first read seeds the shared prototype list with one TZhuanLanRecord as the element
		// template for the stream.
		if (cache_vecZhuanLanRecords == null) {
			cache_vecZhuanLanRecords = new ArrayList();
			TZhuanLanRecord record = new TZhuanLanRecord();
			cache_vecZhuanLanRecords.add(record);
		}

		this.vecZhuanLanRecords = (ArrayList)_is.read(cache_vecZhuanLanRecords, 0, true);
	}
}
