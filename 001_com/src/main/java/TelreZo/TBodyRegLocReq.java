/*
 * Carries a location record and an optional user record as JCE tags 0 and 1. writeTo and readFrom
 * mirror each other, and readFrom decodes against static template objects that it builds lazily.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyRegLocReq extends JceStruct
{

	/**
	 * A static template shared by every instance; readFrom creates it once and passes it in so the
	 * stream decodes tag 0 as this type.
	 */
	static TLocationInfo cache_locInfo;
	static TLocUserInfo cache_userInfo;

	public TBodyRegLocReq()
	{
		this.locInfo = null;
		this.userInfo = null;
	}

	public TBodyRegLocReq(TLocationInfo locInfo, TLocUserInfo userInfo)
	{
		this.locInfo = null;
		this.userInfo = null;
		this.locInfo = locInfo;
		this.userInfo = userInfo;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(locInfo, 0);
		// Tag 1 is written only when it is set, which matches readFrom treating it as optional.
		if(userInfo != null)
			jceoutputstream.write(userInfo, 1);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		if(cache_locInfo == null)
			cache_locInfo = new TLocationInfo();
		locInfo = (TLocationInfo)jceinputstream.read(cache_locInfo, 0, true);
		if(cache_userInfo == null)
			cache_userInfo = new TLocUserInfo();
		userInfo = (TLocUserInfo)jceinputstream.read(cache_userInfo, 1, false);
	}

	public TLocationInfo locInfo;
	public TLocUserInfo userInfo;
}
