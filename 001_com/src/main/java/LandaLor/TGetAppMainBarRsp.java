/*
 * Response holding a list of TBarRecord entries, a list of TBoardInfo entries and one
 * TJumpActionInfo. These are written and read under JCE tags 0, 1 and 2, and each is required when
 * reading.
 */
package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TGetAppMainBarRsp extends JceStruct
{
	public ArrayList vecBarRecords = null;
	public ArrayList vecBoards = null;
	public TJumpActionInfo stJumpActionInfo = null;

	public TGetAppMainBarRsp()
	{

	}

	public TGetAppMainBarRsp(ArrayList vecBarRecords, ArrayList vecBoards, TJumpActionInfo stJumpActionInfo)
	{
		this.vecBarRecords = vecBarRecords;
		this.vecBoards = vecBoards;
		this.stJumpActionInfo = stJumpActionInfo;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(vecBarRecords, 0);
		_os.write(vecBoards, 1);
		_os.write(stJumpActionInfo, 2);
	}

	/**
	 * These shared prototypes are created on the first readFrom call. Each list holds one sample
	 * element so the stream knows the element type, and the jump action sample gives the struct
	 * type for tag 2.
	 */
	static ArrayList cache_vecBarRecords;
	static ArrayList cache_vecBoards;
	static TJumpActionInfo cache_stJumpActionInfo;
	public void readFrom(JceInputStream _is)
	{
		if (null == cache_vecBarRecords) {
			cache_vecBarRecords = new ArrayList();
			cache_vecBarRecords.add(new TBarRecord());
		}
		vecBarRecords = (ArrayList) _is.read(cache_vecBarRecords, 0, true);
		if (null == cache_vecBoards) {
			cache_vecBoards = new ArrayList();
			cache_vecBoards.add(new TBoardInfo());
		}
		vecBoards = (ArrayList) _is.read(cache_vecBoards, 1, true);
		if (null == cache_stJumpActionInfo) {
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		stJumpActionInfo = (TJumpActionInfo) _is.read(cache_stJumpActionInfo, 2, true);
	}
}
