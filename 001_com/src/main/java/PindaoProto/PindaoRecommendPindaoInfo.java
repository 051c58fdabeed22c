package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class PindaoRecommendPindaoInfo extends JceStruct {

	public String sName = "";

	public String sIcon = "";

	public int iJoinedPeopleNum = 0;

	public int iContentNum = 0;

	public long lPindaoId = 0L;

	public String sRecommend = "";

	public String sContent = "";

	public PindaoRecommendPindaoInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sName != null) {
			_os.write(sName, 0);
		}
		if (sIcon != null) {
			_os.write(sIcon, 1);
		}
		_os.write(iJoinedPeopleNum, 2);
		_os.write(iContentNum, 3);
		_os.write(lPindaoId, 4);
		if (sRecommend != null) {
			_os.write(sRecommend, 5);
		}
		if (sContent != null) {
			_os.write(sContent, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		sName = _is.readString(0, false);
		sIcon = _is.readString(1, false);
		iJoinedPeopleNum = _is.read(iJoinedPeopleNum, 2, false);
		iContentNum = _is.read(iContentNum, 3, false);
		lPindaoId = _is.read(lPindaoId, 4, false);
		sRecommend = _is.readString(5, false);
		sContent = _is.readString(6, false);
	}
}
