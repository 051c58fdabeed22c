package NotifyCenterProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetNotifyMsgListRsp extends JceStruct {

	static ArrayList<TNotifyMsgInfo> cache_msgList;

	public ArrayList<TNotifyMsgInfo> msgList = null;

	public String context = "";

	public int totalNum = 0;

	public TBodyGetNotifyMsgListRsp() {
	}

	public TBodyGetNotifyMsgListRsp(ArrayList<TNotifyMsgInfo> msgList, String context, int totalNum) {
		this.msgList = msgList;
		this.context = context;
		this.totalNum = totalNum;
	}

	public void writeTo(JceOutputStream _os) {
		if (msgList != null) {
			_os.write(msgList, 0);
		}
		if (context != null) {
			_os.write(context, 1);
		}
		_os.write(totalNum, 2);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_msgList == null) {
			cache_msgList = new ArrayList<TNotifyMsgInfo>();
			cache_msgList.add(new TNotifyMsgInfo());
		}
		msgList = (ArrayList<TNotifyMsgInfo>) _is.read(cache_msgList, 0, false);
		context = _is.readString(1, false);
		totalNum = _is.read(totalNum, 2, false);
	}
}
