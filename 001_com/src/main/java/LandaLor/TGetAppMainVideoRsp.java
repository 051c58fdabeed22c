/*
 * Wraps a response's list of TVideoRecord entries as required JCE tag 0, encoded by writeTo and
 * decoded by readFrom.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAppMainVideoRsp extends JceStruct
{
	static ArrayList cache_vecVideoRecords;
	public ArrayList vecVideoRecords = null;

	public TGetAppMainVideoRsp()
	{
	}

	public TGetAppMainVideoRsp(ArrayList vecVideoRecords)
	{
		this.vecVideoRecords = vecVideoRecords;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vecVideoRecords, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// This prototype list is shared across instances and created on the first read, and its
		// single TVideoRecord sets the element type.
		if (cache_vecVideoRecords == null) {
			cache_vecVideoRecords = new ArrayList();
			TVideoRecord record = new TVideoRecord();
			cache_vecVideoRecords.add(record);
		}

		this.vecVideoRecords = (ArrayList)_is.read(cache_vecVideoRecords, 0, true);
	}
}
