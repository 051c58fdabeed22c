/*
 * Response for the main screen's popular functions, made of a list of TFunRecord entries under tag
 * 0 and a TJumpActionInfo under tag 1, both required on read.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取Main界面热门功能返回
 */
public final class TGetAppMainFunRsp extends JceStruct
{
	public ArrayList vecFunRecords = null;
	public TJumpActionInfo stJumpActionInfo = null;

	public TGetAppMainFunRsp()
	{

	}

	public TGetAppMainFunRsp(ArrayList vecFunRecords, TJumpActionInfo stJumpActionInfo)
	{
		this.vecFunRecords = vecFunRecords;
		this.stJumpActionInfo = stJumpActionInfo;
	}

	/**
	 * The write order and tags match readFrom, so an object written here reads back into the same
	 * fields.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(vecFunRecords, 0);
		_os.write(stJumpActionInfo, 1);
	}

	static ArrayList cache_vecFunRecords;
	static TJumpActionInfo cache_stJumpActionInfo;
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_vecFunRecords) {
			cache_vecFunRecords = new ArrayList();
			// One TFunRecord sample sets the element type used to decode tag 0.
			cache_vecFunRecords.add(new TFunRecord());
		}
		vecFunRecords = (ArrayList) _is.read(cache_vecFunRecords, 0, true);
		if (null == cache_stJumpActionInfo) {
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		stJumpActionInfo = (TJumpActionInfo) _is.read(cache_stJumpActionInfo, 1, true);
	}
}
