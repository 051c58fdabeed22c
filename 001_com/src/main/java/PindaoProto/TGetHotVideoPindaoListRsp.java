package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetHotVideoPindaoListRsp extends JceStruct {

	static ArrayList<TPindaoBriefInfo> cache_vPindaoList;

	public int iNextIndex = 0;

	public ArrayList<TPindaoBriefInfo> vPindaoList = null;

	public TGetHotVideoPindaoListRsp() {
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
			cache_vPindaoList = new ArrayList<TPindaoBriefInfo>();
			cache_vPindaoList.add(new TPindaoBriefInfo());
		}
		vPindaoList = (ArrayList<TPindaoBriefInfo>) _is.read(cache_vPindaoList, 1, false);
	}
}
