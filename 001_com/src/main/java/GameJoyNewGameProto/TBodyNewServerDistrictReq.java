package GameJoyNewGameProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyNewServerDistrictReq extends JceStruct {

	static TelreZo.TQQLoginInfo cache_qqLoginInfo;

	public boolean fromMainPage = false;

	public TelreZo.TQQLoginInfo qqLoginInfo = null;

	public int startIndex = 0;

	public TBodyNewServerDistrictReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(fromMainPage, 0);
		if (qqLoginInfo != null) {
			_os.write(qqLoginInfo, 1);
		}
		_os.write(startIndex, 2);
	}

	public void readFrom(JceInputStream _is) {
		fromMainPage = _is.read(fromMainPage, 0, false);
		if (cache_qqLoginInfo == null) {
			cache_qqLoginInfo = new TelreZo.TQQLoginInfo();
		}
		qqLoginInfo = (TelreZo.TQQLoginInfo) _is.read(cache_qqLoginInfo, 1, false);
		startIndex = _is.read(startIndex, 2, false);
	}
}
