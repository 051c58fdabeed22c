package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TCommBanner extends JceStruct {

	static TJumpActionInfo cache_stJumpActionInfo;

	public String sTitle = "";

	public String sPicIconName = "";

	public String sPicUrl = "";

	public TJumpActionInfo stJumpActionInfo = null;

	public int iWidth = 0;

	public int iHeight = 0;

	public TCommBanner() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sTitle != null) {
			_os.write(sTitle, 0);
		}
		if (sPicIconName != null) {
			_os.write(sPicIconName, 1);
		}
		if (sPicUrl != null) {
			_os.write(sPicUrl, 2);
		}
		if (stJumpActionInfo != null) {
			_os.write(stJumpActionInfo, 3);
		}
		_os.write(iWidth, 4);
		_os.write(iHeight, 5);
	}

	public void readFrom(JceInputStream _is) {
		sTitle = _is.readString(0, false);
		sPicIconName = _is.readString(1, false);
		sPicUrl = _is.readString(2, false);
		if (cache_stJumpActionInfo == null) {
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		stJumpActionInfo = (TJumpActionInfo) _is.read(cache_stJumpActionInfo, 3, false);
		iWidth = _is.read(iWidth, 4, false);
		iHeight = _is.read(iHeight, 5, false);
	}

	public int getIWidth() {
		return iWidth;
	}

	public int getIHeight() {
		return iHeight;
	}
}
