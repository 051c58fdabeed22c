package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoSortUserListRsp extends JceStruct {

	static ArrayList<TPindaoUserInfo> cache_vUserList;

	public ArrayList<TPindaoUserInfo> vUserList = null;

	public int iPindaoUserCount = 0;

	public int bisPindaoManager = 0;

	public int bisPindaoOwner = 0;

	public int iNextIndex = 0;

	public TGetPindaoSortUserListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vUserList != null) {
			_os.write(vUserList, 0);
		}
		_os.write(iPindaoUserCount, 1);
		_os.write(bisPindaoManager, 2);
		_os.write(bisPindaoOwner, 3);
		_os.write(iNextIndex, 4);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vUserList == null) {
			cache_vUserList = new ArrayList<TPindaoUserInfo>();
			cache_vUserList.add(new TPindaoUserInfo());
		}
		vUserList = (ArrayList<TPindaoUserInfo>) _is.read(cache_vUserList, 0, false);
		iPindaoUserCount = _is.read(iPindaoUserCount, 1, false);
		bisPindaoManager = _is.read(bisPindaoManager, 2, false);
		bisPindaoOwner = _is.read(bisPindaoOwner, 3, false);
		iNextIndex = _is.read(iNextIndex, 4, false);
	}
}
