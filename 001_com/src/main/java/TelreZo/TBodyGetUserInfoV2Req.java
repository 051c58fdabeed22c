/*
 * Wraps one 64-bit selector as JCE tag 0, which is read back as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetUserInfoV2Req extends JceStruct
{

    /**
     * 选择器
     */
    public long selector = 0;

    public TBodyGetUserInfoV2Req()
    {
    }

    public TBodyGetUserInfoV2Req(long selector)
    {
        this.selector = selector;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.selector, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // A missing tag 0 keeps the current selector, which is 0 on a freshly built request.
        this.selector = is.read(this.selector, 0, false);
    }
}
