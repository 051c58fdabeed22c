/*
 * Holds a user's basic profile as a JCE struct with twelve fields at tags 0 to 11. writeTo writes
 * them in tag order and readFrom reads them back in the same order. On reading, tags 0 to 9 are
 * required, while flag and level at tags 10 and 11 are optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUserBaseInfo extends JceStruct
{
	public long uid = 0;
	public String face = "";
	public String nickName = "";
	public int gender = 0;
	public int age = 0;
	public int constellation = 0;
	public String country = "";
	public String province = "";
	public String city = "";
	public String mood = "";
	public int flag = 0;
	public int level = 0;

	public TUserBaseInfo()
	{
	}

	public TUserBaseInfo(long uid, String face, String nickName, int gender, int age, int constellation, String country, String province, String city, String mood, int flag, int level)
	{
		this.uid = uid;
		this.face = face;
		this.nickName = nickName;
		this.gender = gender;
		this.age = age;
		this.constellation = constellation;
		this.country = country;
		this.province = province;
		this.city = city;
		this.mood = mood;
		this.flag = flag;
		this.level = level;
	}

	public void writeTo(JceOutputStream _os)
	{
		// All twelve fields are written unconditionally, even though readFrom accepts a stream
		// that lacks tags 10 and 11.
		_os.write(uid, 0);
		_os.write(face, 1);
		_os.write(nickName, 2);
		_os.write(gender, 3);
		_os.write(age, 4);
		_os.write(constellation, 5);
		_os.write(country, 6);
		_os.write(province, 7);
		_os.write(city, 8);
		_os.write(mood, 9);
		_os.write(flag, 10);
		_os.write(level, 11);
	}

	public void readFrom(JceInputStream _is)
	{
		uid = _is.read(uid, 0, true);
		face = _is.readString(1, true);
		nickName = _is.readString(2, true);
		gender = _is.read(gender, 3, true);
		age = _is.read(age, 4, true);
		constellation = _is.read(constellation, 5, true);
		country = _is.readString(6, true);
		province = _is.readString(7, true);
		city = _is.readString(8, true);
		mood = _is.readString(9, true);
		// If tag 10 or 11 is missing, flag and level keep their current values instead of failing
		// the read, which is 0 on a freshly built instance.
		flag = _is.read(flag, 10, false);
		level = _is.read(level, 11, false);
	}
}
