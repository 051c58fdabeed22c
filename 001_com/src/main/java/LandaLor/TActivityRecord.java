/*
 * Holds one recommended activity entry and converts it to and from the JCE tagged binary format.
 * writeTo emits the fields under tags 0 to 6, and readFrom reads the same tags back, all marked
 * required.
 */
package LandaLor;

import TelreZo.TUserInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Activity推荐
 */
public final class TActivityRecord extends JceStruct
{
	public int iPos = 0;
	public String sPicUrl = "";
	public String sTitle = "";
	public TJumpActionInfo stJumpActionInfo = null;
	public int iUserNum = 0;
	public ArrayList vecUins = null;
	public ArrayList vecUsers = null;

	public TActivityRecord()
	{

	}

	public TActivityRecord(int iPos, String sPicUrl, String sTitle, TJumpActionInfo stJumpActionInfo, int iUserNum, ArrayList vecUins, ArrayList vecUsers)
	{
		this.iPos = iPos;
		this.sPicUrl = sPicUrl;
		this.sTitle = sTitle;
		this.stJumpActionInfo = stJumpActionInfo;
		this.iUserNum = iUserNum;
		this.vecUins = vecUins;
		this.vecUsers = vecUsers;
	}

	/**
	 * These tag numbers must match those in readFrom, since fields are matched by tag rather than
	 * by position.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(iPos, 0);
		_os.write(sPicUrl, 1);
		_os.write(sTitle, 2);
		_os.write(stJumpActionInfo, 3);
		_os.write(iUserNum, 4);
		_os.write(vecUins, 5);
		_os.write(vecUsers, 6);
	}

	/**
	 * These are shared by all instances and built on the first read; they are prototypes that tell
	 * the stream which type to decode for each nested field.
	 */
	static TJumpActionInfo cache_stJumpActionInfo;
	static ArrayList cache_vecUins;
	static ArrayList cache_vecUsers;
	public void readFrom(JceInputStream _is)
	{
		iPos = _is.read(iPos, 0, true);
		sPicUrl = _is.readString(1, true);
		sTitle = _is.readString(2, true);
		if (null == cache_stJumpActionInfo) {
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		stJumpActionInfo = (TJumpActionInfo) _is.read(cache_stJumpActionInfo, 3, true);
		iUserNum = _is.read(iUserNum, 4, true);
		if (null == cache_vecUins) {
			cache_vecUins = new ArrayList();
			// A single Long sample marks the elements of vecUins as 64-bit numbers.
			cache_vecUins.add(0L);
		}
		vecUins = (ArrayList) _is.read(cache_vecUins, 5, true);
		if (null == cache_vecUsers) {
			cache_vecUsers = new ArrayList();
			// A TUserInfo sample makes each element of vecUsers decode as that struct.
			cache_vecUsers.add(new TUserInfo());
		}
		vecUsers = (ArrayList) _is.read(cache_vecUsers, 6, true);
	}
}
