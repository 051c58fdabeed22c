package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetPindaoRankRsp extends JceStruct {

	static ArrayList<TPindaoRankInfo> cache_vRankInfoList;

	public ArrayList<TPindaoRankInfo> vRankInfoList = null;

	public int iNextIndex = 0;

	public TGetPindaoRankRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vRankInfoList != null) {
			_os.write(vRankInfoList, 0);
		}
		_os.write(iNextIndex, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vRankInfoList == null) {
			cache_vRankInfoList = new ArrayList<TPindaoRankInfo>();
			cache_vRankInfoList.add(new TPindaoRankInfo());
		}
		vRankInfoList = (ArrayList<TPindaoRankInfo>) _is.read(cache_vRankInfoList, 0, false);
		iNextIndex = _is.read(iNextIndex, 1, false);
	}
}
