/*
 * Holds a phone number and an area code as JCE string tags 0 and 1; the first is required and the
 * second is optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVerifyCodeReq extends JceStruct
{

    /**
     * 手机号
     */
    public String phoneNumber = "";

    /**
     * 区号
     */
    public String zoneNumber = "";

    public TBodyGetVerifyCodeReq()
    {
    }

    public TBodyGetVerifyCodeReq(String phoneNumber, String zoneNumber)
    {
        this.phoneNumber = phoneNumber;
        this.zoneNumber = zoneNumber;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.phoneNumber, 0);
        // Omitting tag 1 for a null code matches readFrom's optional read, which returns null when
        // the tag is absent.
        if (null != this.zoneNumber)
        {
            os.write(this.zoneNumber, 1);
        }
    }

    public void readFrom(JceInputStream is)
    {
        this.phoneNumber = is.readString(0, true);
        this.zoneNumber = is.readString(1, false);
    }
}
