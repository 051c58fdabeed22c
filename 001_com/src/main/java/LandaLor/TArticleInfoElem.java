package LandaLor;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TArticleInfoElem extends JceStruct {

	static TelreZo.TUserInfo cache_stUser;
	static TJumpActionInfo cache_stJumpActionInfo;

	public String sTitle = "";

	public String sPicUrl = "";

	public TelreZo.TUserInfo stUser = null;

	public int iSupportNum = 0;

	public int iReplyNum = 0;

	public TJumpActionInfo stJumpActionInfo = null;

	public TArticleInfoElem() {
	}

	public void writeTo(JceOutputStream _os) {
		if (sTitle != null) {
			_os.write(sTitle, 0);
		}
		if (sPicUrl != null) {
			_os.write(sPicUrl, 1);
		}
		if (stUser != null) {
			_os.write(stUser, 2);
		}
		_os.write(iSupportNum, 3);
		_os.write(iReplyNum, 4);
		if (stJumpActionInfo != null) {
			_os.write(stJumpActionInfo, 5);
		}
	}

	public void readFrom(JceInputStream _is) {
		sTitle = _is.readString(0, false);
		sPicUrl = _is.readString(1, false);
		if (cache_stUser == null) {
			cache_stUser = new TelreZo.TUserInfo();
		}
		stUser = (TelreZo.TUserInfo) _is.read(cache_stUser, 2, false);
		iSupportNum = _is.read(iSupportNum, 3, false);
		iReplyNum = _is.read(iReplyNum, 4, false);
		if (cache_stJumpActionInfo == null) {
			cache_stJumpActionInfo = new TJumpActionInfo();
		}
		stJumpActionInfo = (TJumpActionInfo) _is.read(cache_stJumpActionInfo, 5, false);
	}
}
