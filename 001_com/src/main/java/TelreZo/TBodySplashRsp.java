/*
 * Describes a splash entry as JCE tags 0 to 6: image URL, message, start and end times, an action
 * type, an action string and an ID. On decode, tags 0 to 3 are required and tags 4 to 6 are
 * optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySplashRsp extends JceStruct
{

	public TBodySplashRsp()
	{
		this.splashImageUrl = "";
		this.splashMsg = "";
		this.startTime = 0;
		this.endTime = 0;
		this.actionType = 0;
		this.action = "";
		this.splashId = 0;
	}

	public TBodySplashRsp(String splashImageUrl, String splashMsg, int startTime, int endTime, int actionType, String action, int splashId)
	{
		this.splashImageUrl = "";
		this.splashMsg = "";
		this.startTime = 0;
		this.endTime = 0;
		this.actionType = 0;
		this.action = "";
		this.splashId = 0;
		this.splashImageUrl = splashImageUrl;
		this.splashMsg = splashMsg;
		this.startTime = startTime;
		this.endTime = endTime;
		this.actionType = actionType;
		this.action = action;
		this.splashId = splashId;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(splashImageUrl, 0);
		jceoutputstream.write(splashMsg, 1);
		jceoutputstream.write(startTime, 2);
		jceoutputstream.write(endTime, 3);
		jceoutputstream.write(actionType, 4);
		// Only action is null-checked. It can be null after readFrom when tag 5 was absent, and in
		// that case writing it back also leaves tag 5 out.
		if(action != null)
			jceoutputstream.write(action, 5);
		jceoutputstream.write(splashId, 6);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		splashImageUrl = jceinputstream.readString(0, true);
		splashMsg = jceinputstream.readString(1, true);
		startTime = jceinputstream.read(startTime, 2, true);
		endTime = jceinputstream.read(endTime, 3, true);
		// For optional int tags 4 and 6, an absent tag leaves the current value, 0 on a
		// default-built instance. An absent tag 5 instead sets action to null.
		actionType = jceinputstream.read(actionType, 4, false);
		action = jceinputstream.readString(5, false);
		splashId = jceinputstream.read(splashId, 6, false);
	}

	public String splashImageUrl;
	public String splashMsg;
	public int startTime;
	public int endTime;
	public int actionType;
	public String action;
	public int splashId;
}
