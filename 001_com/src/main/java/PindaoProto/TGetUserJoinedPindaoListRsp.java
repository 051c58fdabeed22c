package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetUserJoinedPindaoListRsp extends JceStruct {

	static ArrayList<TPindaoBaseInfo> cache_vPindaoList;

	public int iNextIndex = 0;

	public ArrayList<TPindaoBaseInfo> vPindaoList = null;

	public TGetUserJoinedPindaoListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iNextIndex, 0);
		if (vPindaoList != null) {
			_os.write(vPindaoList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		iNextIndex = _is.read(iNextIndex, 0, false);
		if (cache_vPindaoList == null) {
			cache_vPindaoList = new ArrayList<TPindaoBaseInfo>();
			cache_vPindaoList.add(new TPindaoBaseInfo());
		}
		vPindaoList = (ArrayList<TPindaoBaseInfo>) _is.read(cache_vPindaoList, 1, false);
	}
}
