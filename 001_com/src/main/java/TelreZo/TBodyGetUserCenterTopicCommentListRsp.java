package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetUserCenterTopicCommentListRsp extends JceStruct {

	static ArrayList<LandaLor.TInfoFlowRecord> cache_flowRecordList;

	public ArrayList<LandaLor.TInfoFlowRecord> flowRecordList = null;

	public int nextIndex = 0;

	public TBodyGetUserCenterTopicCommentListRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (flowRecordList != null) {
			_os.write(flowRecordList, 0);
		}
		_os.write(nextIndex, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_flowRecordList == null) {
			cache_flowRecordList = new ArrayList<LandaLor.TInfoFlowRecord>();
			cache_flowRecordList.add(new LandaLor.TInfoFlowRecord());
		}
		flowRecordList = (ArrayList<LandaLor.TInfoFlowRecord>) _is.read(cache_flowRecordList, 0, false);
		nextIndex = _is.read(nextIndex, 1, false);
	}
}
