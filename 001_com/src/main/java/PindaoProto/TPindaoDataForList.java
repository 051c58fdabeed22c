package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoDataForList extends JceStruct {

	static TPindaoBaseInfo cache_baseInfo;

	public TPindaoBaseInfo baseInfo = null;

	public int iJoinedPeopleNum = 0;

	public int iContentCount = 0;

	public TPindaoDataForList() {
	}

	public void writeTo(JceOutputStream _os) {
		if (baseInfo != null) {
			_os.write(baseInfo, 0);
		}
		_os.write(iJoinedPeopleNum, 1);
		_os.write(iContentCount, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_baseInfo == null) {
			cache_baseInfo = new TPindaoBaseInfo();
		}
		baseInfo = (TPindaoBaseInfo) _is.read(cache_baseInfo, 0, false);
		iJoinedPeopleNum = _is.read(iJoinedPeopleNum, 1, false);
		iContentCount = _is.read(iContentCount, 2, false);
	}
}
