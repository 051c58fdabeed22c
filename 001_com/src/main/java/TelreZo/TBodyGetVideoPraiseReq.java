/*
 * Holds a video id, an int length and a page stamp string as JCE tags 0 to 2, and only the video
 * id is required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVideoPraiseReq extends JceStruct
{

    public String videoId = "";

    public int length = 0;

    public String pageStamp = "";

    public TBodyGetVideoPraiseReq()
    {
    }

    public TBodyGetVideoPraiseReq(String videoId, int length, String pageStamp)
    {
        this.videoId = videoId;
        this.length = length;
        this.pageStamp = pageStamp;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.videoId, 0);
        os.write(this.length, 1);
        // A null page stamp skips tag 2, and readFrom's optional read then brings it back as null
        // rather than the empty default.
        if (null != this.pageStamp)
        {
            os.write(this.pageStamp, 2);
        }
    }

    public void readFrom(JceInputStream is)
    {
        this.videoId = is.readString(0, true);
        this.length = is.read(this.length, 1, false);
        this.pageStamp = is.readString(2, false);
    }
}
