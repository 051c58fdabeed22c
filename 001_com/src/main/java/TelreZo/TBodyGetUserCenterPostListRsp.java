package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetUserCenterPostListRsp extends JceStruct {

	static ArrayList<LandaLor.TInfoFlowRecord> cache_postList;

	public ArrayList<LandaLor.TInfoFlowRecord> postList = null;

	public int nextIndex = 0;

	public TBodyGetUserCenterPostListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (postList != null) {
			_os.write(postList, 0);
		}
		_os.write(nextIndex, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_postList == null) {
			cache_postList = new ArrayList<LandaLor.TInfoFlowRecord>();
			cache_postList.add(new LandaLor.TInfoFlowRecord());
		}
		postList = (ArrayList<LandaLor.TInfoFlowRecord>) _is.read(cache_postList, 0, false);
		nextIndex = _is.read(nextIndex, 1, false);
	}
}
