package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetUserCenterDynamicRsp extends JceStruct {

	static ArrayList<LandaLor.TInfoFlowRecord> cache_flowRecordList;

	public int nextIndex = 0;

	public ArrayList<LandaLor.TInfoFlowRecord> flowRecordList = null;

	public TBodyGetUserCenterDynamicRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(nextIndex, 0);
		if (flowRecordList != null) {
			_os.write(flowRecordList, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		nextIndex = _is.read(nextIndex, 0, false);
		if (cache_flowRecordList == null) {
			cache_flowRecordList = new ArrayList<LandaLor.TInfoFlowRecord>();
			cache_flowRecordList.add(new LandaLor.TInfoFlowRecord());
		}
		flowRecordList = (ArrayList<LandaLor.TInfoFlowRecord>) _is.read(cache_flowRecordList, 1, false);
	}
}
