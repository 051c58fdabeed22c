/*
 * Describes a message as six JCE tags, 0 to 5 in field order: receiver type, receiverUin, sender
 * name, message type, text and a game number. readFrom requires tags 0 to 4 and treats tag 5 as
 * optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySendMsgReq extends JceStruct
{

	public TBodySendMsgReq()
	{
		this.receiverType = 0;
		this.receiverUin = 0L;
		this.senderName = "";
		this.personMsgType = 0;
		this.content = "";
		this.shareGameId = 0L;
	}

	/**
	 * Arguments are stored as given, with no checks; the default assignments before them are
	 * immediately replaced.
	 */
	public TBodySendMsgReq(int receiverType, long receiverUin, String senderName, int personMsgType, String content, long shareGameId)
	{
		this.receiverType = 0;
		this.receiverUin = 0L;
		this.senderName = "";
		this.personMsgType = 0;
		this.content = "";
		this.shareGameId = 0L;
		this.receiverType = receiverType;
		this.receiverUin = receiverUin;
		this.senderName = senderName;
		this.personMsgType = personMsgType;
		this.content = content;
		this.shareGameId = shareGameId;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		// Field order here must match the tag numbers used in readFrom, since each value is found
		// by its tag.
		jceoutputstream.write(receiverType, 0);
		jceoutputstream.write(receiverUin, 1);
		jceoutputstream.write(senderName, 2);
		jceoutputstream.write(personMsgType, 3);
		jceoutputstream.write(content, 4);
		jceoutputstream.write(shareGameId, 5);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		receiverType = jceinputstream.read(receiverType, 0, true);
		receiverUin = jceinputstream.read(receiverUin, 1, true);
		senderName = jceinputstream.readString(2, true);
		personMsgType = jceinputstream.read(personMsgType, 3, true);
		content = jceinputstream.readString(4, true);
		// Only tag 5 is optional; when it is absent, shareGameId keeps its current value, 0 for a
		// default-built instance.
		shareGameId = jceinputstream.read(shareGameId, 5, false);
	}

	public int receiverType;
	public long receiverUin;
	public String senderName;
	public int personMsgType;
	public String content;
	public long shareGameId;
}
