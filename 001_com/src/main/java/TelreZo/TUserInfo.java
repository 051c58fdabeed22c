package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 12, in the order of the fields below; every tag is optional on read.
 */
public final class TUserInfo extends JceStruct {

	public long uid = 0L;

	public String nickName = "";

	public String face = "";

	public int flag = 0;

	public int gender = 0;

	public int age = 0;

	public long birthday = 0L;

	public String country = "";

	public String province = "";

	public String city = "";

	public String mood = "";

	public int level = 0;

	public String noteNickName = "";

	public TUserInfo() {
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(uid, 0);
		if (nickName != null) {
			_os.write(nickName, 1);
		}
		if (face != null) {
			_os.write(face, 2);
		}
		_os.write(flag, 3);
		_os.write(gender, 4);
		_os.write(age, 5);
		_os.write(birthday, 6);
		if (country != null) {
			_os.write(country, 7);
		}
		if (province != null) {
			_os.write(province, 8);
		}
		if (city != null) {
			_os.write(city, 9);
		}
		if (mood != null) {
			_os.write(mood, 10);
		}
		_os.write(level, 11);
		if (noteNickName != null) {
			_os.write(noteNickName, 12);
		}
	}

	public void readFrom(JceInputStream _is) {
		uid = _is.read(uid, 0, false);
		nickName = _is.readString(1, false);
		face = _is.readString(2, false);
		flag = _is.read(flag, 3, false);
		gender = _is.read(gender, 4, false);
		age = _is.read(age, 5, false);
		birthday = _is.read(birthday, 6, false);
		country = _is.readString(7, false);
		province = _is.readString(8, false);
		city = _is.readString(9, false);
		mood = _is.readString(10, false);
		level = _is.read(level, 11, false);
		noteNickName = _is.readString(12, false);
	}
}
