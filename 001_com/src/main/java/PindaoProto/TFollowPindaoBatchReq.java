package PindaoProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TFollowPindaoBatchReq extends JceStruct {

	static ArrayList<Long> cache_vecPindaoId;

	public ArrayList<Long> vecPindaoId = null;

	public TFollowPindaoBatchReq() {
	}

	public void writeTo(JceOutputStream _os) {
		if (vecPindaoId != null) {
			_os.write(vecPindaoId, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_vecPindaoId == null) {
			cache_vecPindaoId = new ArrayList<Long>();
			cache_vecPindaoId.add(0L);
		}
		vecPindaoId = (ArrayList<Long>) _is.read(cache_vecPindaoId, 0, false);
	}
}
