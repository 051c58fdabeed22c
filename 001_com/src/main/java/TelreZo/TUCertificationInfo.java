/*
 * Wraps one certification string as a JCE struct, written and read as required tag 0. The field
 * starts as an empty string, and writeTo sends it unconditionally.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TUCertificationInfo extends JceStruct
{
	/** 认证信息(完整明文兑换ticket) */
	public String sCertificationInfo = "";

	public TUCertificationInfo()
	{
	}

	public TUCertificationInfo(String sCertificationInfo)
	{
		this.sCertificationInfo = sCertificationInfo;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(sCertificationInfo, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		sCertificationInfo = _is.readString(0, true);
	}

}
