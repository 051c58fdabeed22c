/*
 * Holds one comment record and converts it to and from the JCE wire format, with each field bound
 * to a fixed tag from 0 to 6. readFrom requires tags 0 to 3 and treats 4 to 6 as optional,
 * matching writeTo, which omits face and nickName when they are null.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TComment extends JceStruct
{

	public TComment()
	{
		commId = 0;
		content = "";
		createTime = 0;
		uid = 0L;
		face = "";
		nickName = "";
		flag = 0;
	}

	public TComment(int commId, String content, int createTime, long uid, String face, String nickName, int flag)
	{
		this.commId = 0;
		this.content = "";
		this.createTime = 0;
		this.uid = 0L;
		this.face = "";
		this.nickName = "";
		this.flag = 0;
		this.commId = commId;
		this.content = content;
		this.createTime = createTime;
		this.uid = uid;
		this.face = face;
		this.nickName = nickName;
		this.flag = flag;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(commId, 0);
		jceoutputstream.write(content, 1);
		jceoutputstream.write(createTime, 2);
		jceoutputstream.write(uid, 3);
		if(face != null)
			jceoutputstream.write(face, 4);
		if(nickName != null)
			jceoutputstream.write(nickName, 5);
		jceoutputstream.write(flag, 6);
	}

	/**
	 * Each primitive read passes the field's current value as the fallback, so an absent optional
	 * tag such as 6 leaves flag unchanged, which is 0 on a freshly built object.
	 */
	public void readFrom(JceInputStream jceinputstream)
	{
		commId = jceinputstream.read(commId, 0, true);
		content = jceinputstream.readString(1, true);
		createTime = jceinputstream.read(createTime, 2, true);
		uid = jceinputstream.read(uid, 3, true);
		face = jceinputstream.readString(4, false);
		nickName = jceinputstream.readString(5, false);
		flag = jceinputstream.read(flag, 6, false);
	}

	public int commId;
	public String content;
	public int createTime;
	public long uid;
	public String face;
	public String nickName;
	public int flag;
}
