package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TCreatePindaoReq extends JceStruct {

	static TPindaoBaseInfo cache_baseInfo;

	public TPindaoBaseInfo baseInfo = null;

	public String sUserIcon = "";

	public int iSource = 0;

	public TCreatePindaoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (baseInfo != null) {
			_os.write(baseInfo, 0);
		}
		if (sUserIcon != null) {
			_os.write(sUserIcon, 1);
		}
		_os.write(iSource, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_baseInfo == null) {
			cache_baseInfo = new TPindaoBaseInfo();
		}
		baseInfo = (TPindaoBaseInfo) _is.read(cache_baseInfo, 0, false);
		sUserIcon = _is.readString(1, false);
		iSource = _is.read(iSource, 2, false);
	}
}
