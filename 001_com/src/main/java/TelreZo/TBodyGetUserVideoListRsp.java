package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetUserVideoListRsp extends JceStruct {

	static ArrayList<TPkgVideoList> cache_pkgVideoLists;
	static TUserInfo cache_userInfo;

	public ArrayList<TPkgVideoList> pkgVideoLists = null;

	public TUserInfo userInfo = null;

	public int nextIndex = 0;

	public long nextTimeStamp = 0L;

	public TBodyGetUserVideoListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (pkgVideoLists != null) {
			_os.write(pkgVideoLists, 0);
		}
		if (userInfo != null) {
			_os.write(userInfo, 1);
		}
		_os.write(nextIndex, 2);
		_os.write(nextTimeStamp, 3);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_pkgVideoLists == null) {
			cache_pkgVideoLists = new ArrayList<TPkgVideoList>();
			cache_pkgVideoLists.add(new TPkgVideoList());
		}
		pkgVideoLists = (ArrayList<TPkgVideoList>) _is.read(cache_pkgVideoLists, 0, false);
		if (cache_userInfo == null) {
			cache_userInfo = new TUserInfo();
		}
		userInfo = (TUserInfo) _is.read(cache_userInfo, 1, false);
		nextIndex = _is.read(nextIndex, 2, false);
		nextTimeStamp = _is.read(nextTimeStamp, 3, false);
	}

	public ArrayList<TPkgVideoList> getPkgVideoLists() {
		return pkgVideoLists;
	}
}
