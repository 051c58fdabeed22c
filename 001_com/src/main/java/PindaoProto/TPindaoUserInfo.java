package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 7, in the order of the fields below; every tag is optional on read.
 */
public final class TPindaoUserInfo extends JceStruct {

	static TelreZo.TUserInfo cache_userInfo;

	public TelreZo.TUserInfo userInfo = null;

	public int iLevel = 0;

	public boolean bIsPindaoOwner = false;

	public boolean bIsGag = false;

	public boolean bIsPindaoManager = false;

	public long iLastWriteTime = 0L;

	public String sGroupTag = "";

	public int iGroupId = 0;

	public TPindaoUserInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		if (userInfo != null) {
			_os.write(userInfo, 0);
		}
		_os.write(iLevel, 1);
		_os.write(bIsPindaoOwner, 2);
		_os.write(bIsGag, 3);
		_os.write(bIsPindaoManager, 4);
		_os.write(iLastWriteTime, 5);
		if (sGroupTag != null) {
			_os.write(sGroupTag, 6);
		}
		_os.write(iGroupId, 7);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_userInfo == null) {
			cache_userInfo = new TelreZo.TUserInfo();
		}
		userInfo = (TelreZo.TUserInfo) _is.read(cache_userInfo, 0, false);
		iLevel = _is.read(iLevel, 1, false);
		bIsPindaoOwner = _is.read(bIsPindaoOwner, 2, false);
		bIsGag = _is.read(bIsGag, 3, false);
		bIsPindaoManager = _is.read(bIsPindaoManager, 4, false);
		iLastWriteTime = _is.read(iLastWriteTime, 5, false);
		sGroupTag = _is.readString(6, false);
		iGroupId = _is.read(iGroupId, 7, false);
	}
}
