/*
 * Encodes a user struct at tag 0 and a long time at tag 1, decoding them back with the user
 * required and the time optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TLikeInfo extends JceStruct {

	/**
	 * Template created on the first read and shared by all instances; it tells the stream which
	 * struct type to decode at tag 0.
	 */
	static TUserInfo cache_user;
	public TLikeInfo() {
	}

	public TUserInfo user = null;
	public long time = 0;

	public TLikeInfo(TUserInfo user, long time) {
		this.user = user;
		this.time = time;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(user, 0);
		_os.write(time, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_user == null) {
			cache_user = new TUserInfo();
		}
		user = (TUserInfo) _is.read(cache_user, 0, true);
		this.time = _is.read(this.time, 1, false);
	}
}
