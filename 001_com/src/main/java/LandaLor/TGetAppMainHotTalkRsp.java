/*
 * Wraps a response's list of hot-talk records as JCE tag 0: writeTo emits the list, and readFrom
 * requires it when decoding.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAppMainHotTalkRsp extends JceStruct
{
	static ArrayList cache_vecHotTalkRecords;
	public ArrayList vecHotTalkRecords = null;

	public TGetAppMainHotTalkRsp()
	{
	}

	public TGetAppMainHotTalkRsp(ArrayList vecHotTalkRecords)
	{
		this.vecHotTalkRecords = vecHotTalkRecords;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vecHotTalkRecords, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// Built once and then shared by every later call, this one-element list's THotTalkRecord
		// tells the stream which element type to build.
		if (cache_vecHotTalkRecords == null) {
			cache_vecHotTalkRecords = new ArrayList();
			THotTalkRecord record = new THotTalkRecord();
			cache_vecHotTalkRecords.add(record);
		}

		this.vecHotTalkRecords = (ArrayList)_is.read(cache_vecHotTalkRecords, 0, true);
	}
}
