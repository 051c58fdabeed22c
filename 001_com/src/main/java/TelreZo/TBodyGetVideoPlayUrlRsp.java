/*
 * Pairs a play URL string with an optional nested video info record as JCE tags 0 and 1. writeTo
 * omits tag 1 when the record is null, which matches the optional read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVideoPlayUrlRsp extends JceStruct
{

    public String playUrl = "";

    public TVideoBaseInfo videoBaseInfo = null;

    public TBodyGetVideoPlayUrlRsp()
    {
    }

    public TBodyGetVideoPlayUrlRsp(String playUrl, TVideoBaseInfo videoBaseInfo)
    {
        this.playUrl = playUrl;
        this.videoBaseInfo = videoBaseInfo;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.playUrl, 0);
        if (null != this.videoBaseInfo)
        {
            os.write(this.videoBaseInfo, 1);
        }
    }

    /**
     * Shared decode template for tag 1, built on first use; a missing tag 1 leaves videoBaseInfo
     * null after readFrom.
     */
    static TVideoBaseInfo cache_videoBaseInfo;

    public void readFrom(JceInputStream is)
    {
        this.playUrl = is.readString(0, true);
        if (null == cache_videoBaseInfo)
        {
            cache_videoBaseInfo = new TVideoBaseInfo();
        }
        this.videoBaseInfo = (TVideoBaseInfo)is.read(cache_videoBaseInfo, 1, false);
    }
}
