/*
 * Holds a video id string, an int index and an int count as JCE tags 0 to 2, and all three are
 * required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVCommListReq extends JceStruct
{

    public String videoId = "";

    public int index = 0;

    public int count = 0;

    public TBodyGetVCommListReq()
    {
    }

    public TBodyGetVCommListReq(String videoId, int index, int count)
    {
        this.videoId = videoId;
        this.index = index;
        this.count = count;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.videoId, 0);
        os.write(this.index, 1);
        os.write(this.count, 2);
    }

    public void readFrom(JceInputStream is)
    {
        // A required string read fails when tag 0 is absent, so decoding never keeps the empty
        // default.
        this.videoId = is.readString(0, true);
        this.index = is.read(this.index, 1, true);
        this.count = is.read(this.count, 2, true);
    }
}
