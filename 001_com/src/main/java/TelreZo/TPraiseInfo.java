/*
 * Records who praised something and when: a user struct at tag 0 and an int time at tag 1, both
 * always written and both required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TPraiseInfo extends JceStruct {

	/**
	 * Shared template, built on the first decode, that names the struct type read at tag 0.
	 */
	static TUserInfo cache_praiserInfo;
	public TPraiseInfo() {
	}

	public TUserInfo praiserInfo = null;
	public int praiseTime = 0;

	public TPraiseInfo(TUserInfo praiserInfo, int praiseTime) {
		this.praiserInfo = praiserInfo;
		this.praiseTime = praiseTime;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(praiserInfo, 0);
		_os.write(praiseTime, 1);
	}

	public void readFrom(JceInputStream _is) {
		if (cache_praiserInfo == null) {
			cache_praiserInfo = new TUserInfo();
		}
		praiserInfo = (TUserInfo) _is.read(cache_praiserInfo, 0, true);
		praiseTime = _is.read(praiseTime, 1, true);
	}
}
