package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 13, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoBaseInfo extends JceStruct {

	public long iAuthorId = 0L;

	public long lPindaoId = 0L;

	public int send_type = 0;

	public int iType = 0;

	public int iContentType = 0;

	public long lGameId = 0L;

	public String sIcon = "";

	public String sBackgroupPic = "";

	public String sName = "";

	public String sSubtract = "";

	public int iOfficialFlag = 0;

	public int iStatus = 0;

	public int iNewTopicCount = 0;

	public long iMaxTopicId = 0L;

	public TPindaoBaseInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iAuthorId, 0);
		_os.write(lPindaoId, 1);
		_os.write(send_type, 2);
		_os.write(iType, 3);
		_os.write(iContentType, 4);
		_os.write(lGameId, 5);
		if (sIcon != null) {
			_os.write(sIcon, 6);
		}
		if (sBackgroupPic != null) {
			_os.write(sBackgroupPic, 7);
		}
		if (sName != null) {
			_os.write(sName, 8);
		}
		if (sSubtract != null) {
			_os.write(sSubtract, 9);
		}
		_os.write(iOfficialFlag, 10);
		_os.write(iStatus, 11);
		_os.write(iNewTopicCount, 12);
		_os.write(iMaxTopicId, 13);
	}

	public void readFrom(JceInputStream _is) {
		iAuthorId = _is.read(iAuthorId, 0, false);
		lPindaoId = _is.read(lPindaoId, 1, false);
		send_type = _is.read(send_type, 2, false);
		iType = _is.read(iType, 3, false);
		iContentType = _is.read(iContentType, 4, false);
		lGameId = _is.read(lGameId, 5, false);
		sIcon = _is.readString(6, false);
		sBackgroupPic = _is.readString(7, false);
		sName = _is.readString(8, false);
		sSubtract = _is.readString(9, false);
		iOfficialFlag = _is.read(iOfficialFlag, 10, false);
		iStatus = _is.read(iStatus, 11, false);
		iNewTopicCount = _is.read(iNewTopicCount, 12, false);
		iMaxTopicId = _is.read(iMaxTopicId, 13, false);
	}
}
