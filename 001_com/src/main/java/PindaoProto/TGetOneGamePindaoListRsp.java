package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetOneGamePindaoListRsp extends JceStruct {

	static List<TPindaoDataForList> cache_vecData;

	public int iNextIndex = 0;

	public List<TPindaoDataForList> vecData = null;

	public TGetOneGamePindaoListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iNextIndex, 0);
		if (vecData != null) {
			_os.write(vecData, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		iNextIndex = _is.read(iNextIndex, 0, false);
		if (cache_vecData == null) {
			cache_vecData = new ArrayList<TPindaoDataForList>();
			cache_vecData.add(new TPindaoDataForList());
		}
		vecData = (List<TPindaoDataForList>) _is.read(cache_vecData, 1, false);
	}
}
