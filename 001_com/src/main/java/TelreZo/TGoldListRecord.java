package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TGoldListRecord extends JceStruct {

	static TUserInfo cache_stUser;

	public int iPos = 0;

	public TUserInfo stUser = null;

	public int iAmount = 0;

	public long iTime = 0L;

	public String sActionType = "";

	public TGoldListRecord() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iPos, 0);
		if (stUser != null) {
			_os.write(stUser, 1);
		}
		_os.write(iAmount, 2);
		_os.write(iTime, 3);
		if (sActionType != null) {
			_os.write(sActionType, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		iPos = _is.read(iPos, 0, false);
		if (cache_stUser == null) {
			cache_stUser = new TUserInfo();
		}
		stUser = (TUserInfo) _is.read(cache_stUser, 1, false);
		iAmount = _is.read(iAmount, 2, false);
		iTime = _is.read(iTime, 3, false);
		sActionType = _is.readString(4, false);
	}
}
