/*
 * Holds a timestamp and an icon type encoded as JCE tags 0 and 1, and writeTo and readFrom must
 * use matching tag numbers.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetLbsGameListReq extends JceStruct
{

    /**
     * 最后一次获取的时间戳
     */
    public int iTimeStamp = 0;

    /**
     * 图标类型
     */
    public int iIconType = 0;

    public TBodyGetLbsGameListReq()
    {
    }

    public TBodyGetLbsGameListReq(int iTimeStamp, int iIconType)
    {
        this.iTimeStamp = iTimeStamp;
        this.iIconType = iIconType;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.iTimeStamp, 0);
        os.write(this.iIconType, 1);
    }

    public void readFrom(JceInputStream is)
    {
        this.iTimeStamp = is.read(this.iTimeStamp, 0, true);
        // Tag 1 is optional, so when it is absent the current value (0 by default) is kept, while
        // a missing tag 0 fails the decode.
        this.iIconType = is.read(this.iIconType, 1, false);
    }
}
