/*
 * Holds one follow entry, an account number plus profile texts and small integer attributes, and
 * converts it to and from JCE tags 0 through 9 in field order. All ten tags are written without
 * null checks and read as required, so both sides must carry every field, and any change to a tag
 * number must be made in writeTo and readFrom together.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TFollowInfo extends JceStruct
{

	public TFollowInfo()
	{
		daVUin = 0L;
		nickName = "";
		face = "";
		userType = 0;
		gender = 0;
		age = 0;
		constellation = "";
		city = "";
		title = "";
		reason = "";
	}

	public TFollowInfo(long daVUin, String nickName, String face, int userType, int gender, int age, String constellation, String city, String title, String reason)
	{
		this.daVUin = 0L;
		this.nickName = "";
		this.face = "";
		this.userType = 0;
		this.gender = 0;
		this.age = 0;
		this.constellation = "";
		this.city = "";
		this.title = "";
		this.reason = "";
		this.daVUin = daVUin;
		this.nickName = nickName;
		this.face = face;
		this.userType = userType;
		this.gender = gender;
		this.age = age;
		this.constellation = constellation;
		this.city = city;
		this.title = title;
		this.reason = reason;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(daVUin, 0);
		jceoutputstream.write(nickName, 1);
		jceoutputstream.write(face, 2);
		jceoutputstream.write(userType, 3);
		jceoutputstream.write(gender, 4);
		jceoutputstream.write(age, 5);
		jceoutputstream.write(constellation, 6);
		jceoutputstream.write(city, 7);
		jceoutputstream.write(title, 8);
		jceoutputstream.write(reason, 9);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Primitive reads take the current field value as a fallback argument; since every tag
		// here is required, that fallback is never what the field ends up holding when decoding
		// succeeds.
		daVUin = jceinputstream.read(daVUin, 0, true);
		nickName = jceinputstream.readString(1, true);
		face = jceinputstream.readString(2, true);
		userType = jceinputstream.read(userType, 3, true);
		gender = jceinputstream.read(gender, 4, true);
		age = jceinputstream.read(age, 5, true);
		constellation = jceinputstream.readString(6, true);
		city = jceinputstream.readString(7, true);
		title = jceinputstream.readString(8, true);
		reason = jceinputstream.readString(9, true);
	}

	public long daVUin;
	public String nickName;
	public String face;
	public int userType;
	public int gender;
	public int age;
	public String constellation;
	public String city;
	public String title;
	public String reason;
}
