/*
 * Identifies one comment by a video id string and an int comment id, sent as required JCE tags 0
 * and 1.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVCommentReq extends JceStruct
{

    public String videoId = "";

    public int commId = 0;

    public TBodyGetVCommentReq()
    {
    }

    public TBodyGetVCommentReq(String videoId, int commId)
    {
        this.videoId = videoId;
        this.commId = commId;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.videoId, 0);
        os.write(this.commId, 1);
    }

    public void readFrom(JceInputStream is)
    {
        // Both reads are required, so a stream lacking either tag fails to decode.
        this.videoId = is.readString(0, true);
        this.commId = is.read(this.commId, 1, true);
    }
}
