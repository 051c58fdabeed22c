/*
 * Holds a video id string plus int video type and platform codes as JCE tags 0 to 2, and all three
 * are required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVideoPlayUrlReq extends JceStruct
{

    public String videoId = "";

    public int videoType = 0;

    public int platform = 0;

    public TBodyGetVideoPlayUrlReq()
    {
    }

    public TBodyGetVideoPlayUrlReq(String videoId, int videoType, int platform)
    {
        this.videoId = videoId;
        this.videoType = videoType;
        this.platform = platform;
    }

    public void writeTo(JceOutputStream os)
    {
        // The tags here must match readFrom: videoId 0, videoType 1 and platform 2.
        os.write(this.videoId, 0);
        os.write(this.videoType, 1);
        os.write(this.platform, 2);
    }

    public void readFrom(JceInputStream is)
    {
        this.videoId = is.readString(0, true);
        this.videoType = is.read(this.videoType, 1, true);
        // A missing tag 2 fails decoding instead of leaving platform at 0.
        this.platform = is.read(this.platform, 2, true);
    }
}
