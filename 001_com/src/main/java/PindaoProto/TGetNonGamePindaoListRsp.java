package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TGetNonGamePindaoListRsp extends JceStruct {

	static ArrayList<TPindaoDataForList> cache_vecData;

	public ArrayList<TPindaoDataForList> vecData = null;

	public int iNextIndex = 0;

	public TGetNonGamePindaoListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vecData != null) {
			_os.write(vecData, 0);
		}
		_os.write(iNextIndex, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vecData == null) {
			cache_vecData = new ArrayList<TPindaoDataForList>();
			cache_vecData.add(new TPindaoDataForList());
		}
		vecData = (ArrayList<TPindaoDataForList>) _is.read(cache_vecData, 0, false);
		iNextIndex = _is.read(iNextIndex, 1, false);
	}
}
