/*
 * Wraps one mood string as required JCE tag 0, used by both writeTo and readFrom; decoding fails
 * if the tag is absent.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodySetMoodReq extends JceStruct
{

	public TBodySetMoodReq()
	{
		this.myMood = "";
	}

	public TBodySetMoodReq(String myMood)
	{
		this.myMood = "";
		this.myMood = myMood;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(myMood, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		myMood = jceinputstream.readString(0, true);
	}

	public String myMood;
}
