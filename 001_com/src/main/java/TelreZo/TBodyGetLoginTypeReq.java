/*
 * Sends a login name as optional JCE string tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetLoginTypeReq extends JceStruct
{

    /**
     * 登录名
     */
    public String loginName = "";

    public TBodyGetLoginTypeReq()
    {
    }

    public TBodyGetLoginTypeReq(String loginName)
    {
        this.loginName = loginName;
    }

    public void writeTo(JceOutputStream os)
    {
        // A null name skips tag 0; readFrom accepts this because it reads the tag as optional and
        // can then return null.
        if (null != this.loginName)
        {
            os.write(this.loginName, 0);
        }
    }

    public void readFrom(JceInputStream is)
    {
        this.loginName = is.readString(0, false);
    }
}
