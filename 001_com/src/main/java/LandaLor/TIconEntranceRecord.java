package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TIconEntranceRecord extends JceStruct {

	static TJumpActionInfo cache_stJumpActionInfo;

	public int iPos = 0;

	public String sPicUrl = "";

	public String sEntranceName = "";

	public TJumpActionInfo stJumpActionInfo = null;

	public TIconEntranceRecord() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iPos, 0);
		if (sPicUrl != null) {
			_os.write(sPicUrl, 1);
		}
		if (sEntranceName != null) {
			_os.write(sEntranceName, 2);
		}
		if (stJumpActionInfo != null) {
			_os.write(stJumpActionInfo, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		iPos = _is.read(iPos, 0, false);
		sPicUrl = _is.readString(1, false);
		sEntranceName = _is.readString(2, false);
		if (cache_stJumpActionInfo == null) {
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		stJumpActionInfo = (TJumpActionInfo) _is.read(cache_stJumpActionInfo, 3, false);
	}
}
