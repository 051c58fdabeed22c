/*
 * Response that carries the main screen's forum topic list, written and read as one required JCE
 * list under tag 0 whose elements decode as TForumTopicRecord.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取Main界面论坛话题信息包返回
 */
public final class TGetAppMainForumTopicRsp extends JceStruct
{
	public ArrayList vecForumTopicRecords = null;

	public TGetAppMainForumTopicRsp()
	{

	}

	public TGetAppMainForumTopicRsp(ArrayList vecForumTopicRecords)
	{
		this.vecForumTopicRecords = vecForumTopicRecords;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vecForumTopicRecords, 0);
	}

	static ArrayList cache_vecForumTopicRecords;
	public void readFrom(JceInputStream _is)
	{
		// The cache is static, so the sample list is built only on the first readFrom and is
		// reused by every later instance.
		if (null == cache_vecForumTopicRecords) {
			cache_vecForumTopicRecords = new ArrayList();
			cache_vecForumTopicRecords.add(new TForumTopicRecord());
		}
		vecForumTopicRecords = (ArrayList) _is.read(cache_vecForumTopicRecords, 0, true);
	}
}
