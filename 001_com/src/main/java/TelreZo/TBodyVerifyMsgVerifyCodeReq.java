/*
 * Carries the verification code a user typed, written under JCE tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyVerifyMsgVerifyCodeReq extends JceStruct
{

	public TBodyVerifyMsgVerifyCodeReq()
	{
	}


    /** 
	 * 输入的验证码
	 */
	public String verifyCode = "";

	public TBodyVerifyMsgVerifyCodeReq(String verifyCode)
	{
		this.verifyCode = verifyCode;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(verifyCode, 0);
	}
   	
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is required, so decoding a stream that lacks it fails instead of keeping the empty
		// default.
		this.verifyCode = _is.readString(0, true);
	}
}
