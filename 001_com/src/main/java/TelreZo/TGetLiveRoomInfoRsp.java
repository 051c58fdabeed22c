package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TGetLiveRoomInfoRsp extends JceStruct {

	static TUserInfo cache_liveUserInfo;
	static TLiveVideoInfo cache_liveVideoInfo;
	static TUserLiveVideoRoom cache_roomInfo;

	public TUserInfo liveUserInfo = null;

	public TLiveVideoInfo liveVideoInfo = null;

	public TUserLiveVideoRoom roomInfo = null;

	public TGetLiveRoomInfoRsp() {
	}

	public void writeTo(JceOutputStream _os) {
		if (liveUserInfo != null) {
			_os.write(liveUserInfo, 0);
		}
		if (liveVideoInfo != null) {
			_os.write(liveVideoInfo, 1);
		}
		if (roomInfo != null) {
			_os.write(roomInfo, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (cache_liveUserInfo == null) {
			cache_liveUserInfo = new TUserInfo();
		}
		liveUserInfo = (TUserInfo) _is.read(cache_liveUserInfo, 0, false);
		if (cache_liveVideoInfo == null) {
			cache_liveVideoInfo = new TLiveVideoInfo();
		}
		liveVideoInfo = (TLiveVideoInfo) _is.read(cache_liveVideoInfo, 1, false);
		if (cache_roomInfo == null) {
			cache_roomInfo = new TUserLiveVideoRoom();
		}
		roomInfo = (TUserLiveVideoRoom) _is.read(cache_roomInfo, 2, false);
	}
}
