package DalbeRio;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 8, in the order of the fields below; every tag is optional on read.
 */
public final class TOnlineUserInfo extends JceStruct {

	public long uid = 0L;

	public String face = "";

	public String nickName = "";

	public int gender = 0;

	public int age = 0;

	public String mood = "";

	public String city = "";

	public int friendFlag = 0;

	public int constellation = 0;

	public TOnlineUserInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		if (face != null) {
			_os.write(face, 1);
		}
		if (nickName != null) {
			_os.write(nickName, 2);
		}
		_os.write(gender, 3);
		_os.write(age, 4);
		if (mood != null) {
			_os.write(mood, 5);
		}
		if (city != null) {
			_os.write(city, 6);
		}
		_os.write(friendFlag, 7);
		_os.write(constellation, 8);
	}

	public void readFrom(JceInputStream _is) {
		uid = _is.read(uid, 0, false);
		face = _is.readString(1, false);
		nickName = _is.readString(2, false);
		gender = _is.read(gender, 3, false);
		age = _is.read(age, 4, false);
		mood = _is.readString(5, false);
		city = _is.readString(6, false);
		friendFlag = _is.read(friendFlag, 7, false);
		constellation = _is.read(constellation, 8, false);
	}
}
