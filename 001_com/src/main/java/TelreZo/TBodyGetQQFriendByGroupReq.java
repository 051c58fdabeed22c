/*
 * Wraps one int group id as JCE tag 0.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetQQFriendByGroupReq extends JceStruct
{

    public int groupId = 0;

    public TBodyGetQQFriendByGroupReq()
    {
    }

    public TBodyGetQQFriendByGroupReq(int groupId)
    {
        this.groupId = groupId;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.groupId, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // This read is required, so decoding fails if the stream carries no tag 0, rather than
        // leaving groupId at 0.
        this.groupId = is.read(this.groupId, 0, true);
    }
}
