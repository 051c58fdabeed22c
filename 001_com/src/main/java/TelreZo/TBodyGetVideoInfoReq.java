/*
 * Wraps one video id string as JCE tag 0, which is required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVideoInfoReq extends JceStruct
{

    public String videoId = "";

    public TBodyGetVideoInfoReq()
    {
    }

    public TBodyGetVideoInfoReq(String videoId)
    {
        this.videoId = videoId;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.videoId, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // A stream without tag 0 fails to decode, so the empty-string default is not kept.
        this.videoId = is.readString(0, true);
    }
}
