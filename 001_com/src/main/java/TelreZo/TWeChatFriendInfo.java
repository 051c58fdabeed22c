/*
 * Describes a friend entry as a JCE struct with six fields at tags 0 to 5: a numeric id, an open
 * id, a nickname, a gender, a face and a relation type. All six are always written. On read, tags
 * 0 to 4 are required, and relationType at tag 5 is optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TWeChatFriendInfo extends JceStruct
{
	public long sybId = 0;
	public String openId = "";
	public String nickName = "";
	public int gender = 0;
	public String face = "";
	public int relationType = 0;

	public TWeChatFriendInfo()
	{
	}

	public TWeChatFriendInfo(long sybId, String openId, String nickName, int gender, String face, int relationType)
	{
		this.sybId = sybId;
		this.openId = openId;
		this.nickName = nickName;
		this.gender = gender;
		this.face = face;
		this.relationType = relationType;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(sybId, 0);
		_os.write(openId, 1);
		_os.write(nickName, 2);
		_os.write(gender, 3);
		_os.write(face, 4);
		_os.write(relationType, 5);
	}

	public void readFrom(JceInputStream _is)
	{
		sybId = _is.read(sybId, 0, true);
		openId = _is.readString(1, true);
		nickName = _is.readString(2, true);
		gender = _is.read(gender, 3, true);
		face = _is.readString(4, true);
		// If tag 5 is absent, relationType keeps its current value, which is 0 on a new instance.
		relationType = _is.read(relationType, 5, false);
	}

}
