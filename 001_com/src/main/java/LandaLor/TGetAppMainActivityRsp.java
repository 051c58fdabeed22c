/*
 * Response that carries the main screen's list of activity recommendations, serialized as one
 * required JCE list under tag 0.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取Main界面推荐信息包返回
 */
public final class TGetAppMainActivityRsp extends JceStruct
{
	public ArrayList vecActivityRecords = null;

	public TGetAppMainActivityRsp()
	{

	}

	public TGetAppMainActivityRsp(ArrayList vecActivityRecords)
	{
		this.vecActivityRecords = vecActivityRecords;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vecActivityRecords, 0);
	}

	static ArrayList cache_vecActivityRecords;
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_vecActivityRecords) {
			cache_vecActivityRecords = new ArrayList();
			// The single TActivityRecord sample tells the stream to decode each list element as
			// that struct; this cache is static and is built only once.
			cache_vecActivityRecords.add(new TActivityRecord());
		}
		vecActivityRecords = (ArrayList) _is.read(cache_vecActivityRecords, 0, true);
	}
}
