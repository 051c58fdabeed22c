/*
 * Wraps one 64-bit uid as JCE tag 0, which is required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetUserPicDirListReq extends JceStruct
{

    public long uid = 0;

    public TBodyGetUserPicDirListReq()
    {
    }

    public TBodyGetUserPicDirListReq(long uid)
    {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.uid, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // Unlike an optional read, this one fails on a stream without tag 0 instead of leaving uid
        // at 0.
        this.uid = is.read(this.uid, 0, true);
    }
}
