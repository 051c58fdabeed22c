package NotifyCenterProto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TNotifyMsgInfo extends JceStruct {

	static byte[] cache_msgContent;
	static TelreZo.TUserInfo cache_userInfo;

	public int businessId = 0;

	public int msgType = 0;

	public long timestamp = 0L;

	public byte[] msgContent = null;

	public int zone_type = 0;

	public int oper_nums = 0;

	public TelreZo.TUserInfo userInfo = null;

	public TNotifyMsgInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(businessId, 0);
		_os.write(msgType, 1);
		_os.write(timestamp, 2);
		if (msgContent != null) {
			_os.write(msgContent, 3);
		}
		_os.write(zone_type, 4);
		_os.write(oper_nums, 5);
		if (userInfo != null) {
			_os.write(userInfo, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		businessId = _is.read(businessId, 0, false);
		msgType = _is.read(msgType, 1, false);
		timestamp = _is.read(timestamp, 2, false);
		if (cache_msgContent == null) {
			cache_msgContent = new byte[1];
		}
		msgContent = (byte[]) _is.read(cache_msgContent, 3, false);
		zone_type = _is.read(zone_type, 4, false);
		oper_nums = _is.read(oper_nums, 5, false);
		if (cache_userInfo == null) {
			cache_userInfo = new TelreZo.TUserInfo();
		}
		userInfo = (TelreZo.TUserInfo) _is.read(cache_userInfo, 6, false);
	}
}
