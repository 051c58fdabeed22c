package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyCommPindaoSearchRsp extends JceStruct {

	static ArrayList<TSearchPindaoInfo> cache_resultList;

	public String context = "";

	public ArrayList<TSearchPindaoInfo> resultList = null;

	public int totalRecords = 0;

	public TBodyCommPindaoSearchRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (context != null) {
			_os.write(context, 0);
		}
		if (resultList != null) {
			_os.write(resultList, 1);
		}
		_os.write(totalRecords, 2);
	}

	public void readFrom(JceInputStream _is) {
		context = _is.readString(0, false);
		if (cache_resultList == null) {
			cache_resultList = new ArrayList<TSearchPindaoInfo>();
			cache_resultList.add(new TSearchPindaoInfo());
		}
		resultList = (ArrayList<TSearchPindaoInfo>) _is.read(cache_resultList, 1, false);
		totalRecords = _is.read(totalRecords, 2, false);
	}
}
