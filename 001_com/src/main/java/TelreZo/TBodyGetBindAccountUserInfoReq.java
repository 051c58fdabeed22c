package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetBindAccountUserInfoReq extends JceStruct {

	static TQQLoginInfo cache_qqLoginInfo;
	static TWeChatLoginInfo cache_wechatLoginInfo;

	public int accountType = 0;

	public TQQLoginInfo qqLoginInfo = null;

	public TWeChatLoginInfo wechatLoginInfo = null;

	public TBodyGetBindAccountUserInfoReq() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(accountType, 0);
		if (qqLoginInfo != null) {
			_os.write(qqLoginInfo, 1);
		}
		if (wechatLoginInfo != null) {
			_os.write(wechatLoginInfo, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		accountType = _is.read(accountType, 0, false);
		if (cache_qqLoginInfo == null) {
			cache_qqLoginInfo = new TQQLoginInfo();
		}
		qqLoginInfo = (TQQLoginInfo) _is.read(cache_qqLoginInfo, 1, false);
		if (cache_wechatLoginInfo == null) {
			cache_wechatLoginInfo = new TWeChatLoginInfo();
		}
		wechatLoginInfo = (TWeChatLoginInfo) _is.read(cache_wechatLoginInfo, 2, false);
	}
}
