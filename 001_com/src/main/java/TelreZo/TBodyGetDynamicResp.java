package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetDynamicResp extends JceStruct {

	static ArrayList<LandaLor.TInfoFlowRecord> cache_dynamicInfo;

	public ArrayList<LandaLor.TInfoFlowRecord> dynamicInfo = null;

	public int iTotal = 0;

	public TBodyGetDynamicResp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (dynamicInfo != null) {
			_os.write(dynamicInfo, 0);
		}
		_os.write(iTotal, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_dynamicInfo == null) {
			cache_dynamicInfo = new ArrayList<LandaLor.TInfoFlowRecord>();
			cache_dynamicInfo.add(new LandaLor.TInfoFlowRecord());
		}
		dynamicInfo = (ArrayList<LandaLor.TInfoFlowRecord>) _is.read(cache_dynamicInfo, 0, false);
		iTotal = _is.read(iTotal, 1, false);
	}
}
