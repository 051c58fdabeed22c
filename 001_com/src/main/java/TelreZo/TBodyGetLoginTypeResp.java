/*
 * Decodes two required integers and an optional nested account record from JCE tags 0 to 2.
 * writeTo emits the nested record only when it is non-null, which matches the optional read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetLoginTypeResp extends JceStruct
{

    /**
     * 登录方式
     */
    public int loginType = 0;

    /**
     * 账号类型
     */
    public int userAccountType = 0;

    /**
     * 账号信息
     */
    public TAccountInfo accountInfo = null;

    public TBodyGetLoginTypeResp()
    {
    }

    public TBodyGetLoginTypeResp(int loginType, int userAccountType, TAccountInfo accountInfo)
    {
        this.loginType = loginType;
        this.userAccountType = userAccountType;
        this.accountInfo = accountInfo;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.loginType, 0);
        os.write(this.userAccountType, 1);
        if (null != this.accountInfo)
        {
            os.write(this.accountInfo, 2);
        }
    }

    /**
     * Created lazily once and shared by every instance, it serves as the type template that
     * readFrom passes to the stream when decoding tag 2.
     */
    static TAccountInfo cache_accountInfo;

    public void readFrom(JceInputStream is)
    {
        this.loginType = is.read(this.loginType, 0, true);
        this.userAccountType = is.read(this.userAccountType, 1, true);
        if (null == cache_accountInfo)
        {
            cache_accountInfo = new TAccountInfo();
        }
        // A missing tag 2 yields null here instead of an error.
        this.accountInfo = (TAccountInfo)is.read(cache_accountInfo, 2, false);
    }
}
