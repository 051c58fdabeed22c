/*
 * Carries one system message as a JCE struct. writeTo always writes tags 0 to 9, and readFrom
 * requires them. Tags 10 to 18 are optional: writeTo leaves out each one that is a null string,
 * and readFrom marks the same tags as not required, so data without them still decodes. Each
 * field's tag number has to match on both sides. Renumbering or reordering a field makes data
 * encoded earlier decode into the wrong fields or fail.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSysMsgInfo extends JceStruct
{
	public int msgId = 0; //消息ID
	public short msgType = 0; //消息类型
	public short msgShowMode = 0; //消息显示类型
	public String title = ""; //标题
	public String content = ""; //内容
	public int msgTime = 0; //消息时间戳
	public String leftButton = ""; //左侧按钮标题
	public int delaySecond = 0; //倒计时
	public int msgReceiver = 0; //消息接收范围
	public String msgAction = ""; //点击后的行为
	public String msgPicUrl = ""; //图片的地址
	public String pushContent = ""; //push内容
	public boolean transferToHall = false;
	public String actId = "";
	public String subjectTitle = "";
	public int contactType = 0;
	public long contactUin = 0;
	public String contactName = "";
	public String contactIcon = "";
	public TSysMsgInfo()
	{
	}

	public TSysMsgInfo(int msgId, short msgType, short msgShowMode, String title, String content, int msgTime, String leftButton, int delaySecond, int msgReceiver, String msgAction, String msgPicUrl, String pushContent, boolean transferToHall, String actId, String subjectTitle, int contactType, long contactUin, String contactName, String contactIcon)
	{
		this.msgId = msgId;
		this.msgType = msgType;
		this.msgShowMode = msgShowMode;
		this.title = title;
		this.content = content;
		this.msgTime = msgTime;
		this.leftButton = leftButton;
		this.delaySecond = delaySecond;
		this.msgReceiver = msgReceiver;
		this.msgAction = msgAction;
		this.msgPicUrl = msgPicUrl;
		this.pushContent = pushContent;
		this.transferToHall = transferToHall;
		this.actId = actId;
		this.subjectTitle = subjectTitle;
		this.contactType = contactType;
		this.contactUin = contactUin;
		this.contactName = contactName;
		this.contactIcon = contactIcon;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(msgId, 0);
		_os.write(msgType, 1);
		_os.write(msgShowMode, 2);
		_os.write(title, 3);
		_os.write(content, 4);
		_os.write(msgTime, 5);
		_os.write(leftButton, 6);
		_os.write(delaySecond, 7);
		_os.write(msgReceiver, 8);
		_os.write(msgAction, 9);
		// From tag 10 on, each string field is guarded, so a null value is left out of the stream
		// instead of being written.
		if (null != msgPicUrl)
		{
			_os.write(msgPicUrl, 10);
		}
		if (null != pushContent)
		{
			_os.write(pushContent, 11);
		}
		// The boolean at tag 12 and the numbers at tags 15 and 16 cannot be null, so they are
		// written every time even though reading treats them as optional.
		_os.write(transferToHall, 12);
		if (null != actId)
		{
			_os.write(actId, 13);
		}
		if (null != subjectTitle)
		{
			_os.write(subjectTitle, 14);
		}
		_os.write(contactType, 15);
		_os.write(contactUin, 16);
		if (null != contactName)
		{
			_os.write(contactName, 17);
		}
		if (null != contactIcon)
		{
			_os.write(contactIcon, 18);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		// A true flag means the tag must be present in the stream. For numeric and boolean reads,
		// the field's current value is passed as the fallback.
		msgId = _is.read(msgId, 0, true);
		msgType = _is.read(msgType, 1, true);
		msgShowMode = _is.read(msgShowMode, 2, true);
		title = _is.readString(3, true);
		content = _is.readString(4, true);
		msgTime = _is.read(msgTime, 5, true);
		leftButton = _is.readString(6, true);
		delaySecond = _is.read(delaySecond, 7, true);
		msgReceiver = _is.read(msgReceiver, 8, true);
		msgAction = _is.readString(9, true);
		// Tags 10 to 18 are read as optional, which matches the null guards in writeTo.
		msgPicUrl = _is.readString(10, false);
		pushContent = _is.readString(11, false);
		// If tag 12 is absent, transferToHall keeps its current value, which is false on a new
		// instance.
		transferToHall = _is.read(transferToHall, 12, false);
		actId = _is.readString(13, false);
		subjectTitle = _is.readString(14, false);
		contactType = _is.read(contactType, 15, false);
		contactUin = _is.read(contactUin, 16, false);
		contactName = _is.readString(17, false);
		contactIcon = _is.readString(18, false);
	}

}
