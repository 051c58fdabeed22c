/*
 * Holds one recent visitor's profile as a JCE struct whose fields are encoded by numeric tag.
 * writeTo writes tags 0 to 9 and readFrom reads the same tags back, so any change to a tag must be
 * made in both methods. Tags 0 to 5 are read as required and tags 6 to 9 as optional. The
 * extension map is decoded against a static prototype.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

//最近来访者信息
public final class TRecentVistorInfo extends JceStruct {
	/**
	 * Static prototype map shared by every instance and built on the first readFrom. Its single
	 * Integer-to-String entry tells the decoder the key and value types for tag 9.
	 */
	static Map cache_fieldValues;
	public long friendUin = 0L;//好友UIN
	public String friendFace = "";//头像URL
	public int recentVisiteTime = 0;//最近来访时间
	public String nickName = ""; //昵称
	public int gender = 0; //性别
	public String mood = "";	//个人心情
	public int age = 0; //年龄
	public String horoscope = ""; //星座
	public String location = ""; //地址
	public Map<Integer, String> fieldValues = null; //字段值（field_id:value）,允许扩展字段

	public TRecentVistorInfo() {
	}

	public TRecentVistorInfo(long friendUin, String friendFace, int recentVisiteTime, String nickName, int gender,
			String mood, int age, String horoscope, String location, Map fieldValues) {
		this.friendUin = friendUin;
		this.friendFace = friendFace;
		this.recentVisiteTime = recentVisiteTime;
		this.nickName = nickName;
		this.gender = gender;
		this.mood = mood;
		this.age = age;
		this.horoscope = horoscope;
		this.location = location;
		this.fieldValues = fieldValues;
	}

	@Override
	public void writeTo(JceOutputStream jceOutputStream) {
		jceOutputStream.write(this.friendUin, 0);
		jceOutputStream.write(this.friendFace, 1);
		jceOutputStream.write(this.recentVisiteTime, 2);
		jceOutputStream.write(this.nickName, 3);
		jceOutputStream.write(this.gender, 4);
		jceOutputStream.write(this.mood, 5);
		jceOutputStream.write(this.age, 6);
		// Tags 7 to 9 are left out when null, which matches readFrom reading them as optional.
		if (this.horoscope != null)
			jceOutputStream.write(this.horoscope, 7);

		if (this.location != null)
			jceOutputStream.write(this.location, 8);

		if (this.fieldValues != null)
			jceOutputStream.write(this.fieldValues, 9);

	}

	@Override
	public void readFrom(JceInputStream jceInputStream) {
		// Each read gets the current field as its default value, and that value also selects the
		// primitive type. The boolean marks the tag as required.
		this.friendUin = jceInputStream.read(this.friendUin, 0, true);
		this.friendFace = jceInputStream.readString(1, true);
		this.recentVisiteTime = jceInputStream.read(this.recentVisiteTime, 2, true);
		this.nickName = jceInputStream.readString(3, true);
		this.gender = jceInputStream.read(this.gender, 4, true);
		this.mood = jceInputStream.readString(5, true);
		// Age is always written but read as optional, so input without tag 6 keeps the current
		// value, 0 on a new object.
		this.age = jceInputStream.read(this.age, 6, false);
		this.horoscope = jceInputStream.readString(7, false);
		this.location = jceInputStream.readString(8, false);
		if (cache_fieldValues == null) {
			cache_fieldValues = new HashMap();
			cache_fieldValues.put(Integer.valueOf(0), "");
		}
		// The prototype only supplies the element types used to decode tag 9.
		this.fieldValues = (Map) jceInputStream.read(cache_fieldValues, 9, false);
	}

}
