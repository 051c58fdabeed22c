/*
 * Wraps one 64-bit uid as JCE tag 0, which is required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVideoCategoryListReq extends JceStruct
{

    public long uid = 0;

    public TBodyGetVideoCategoryListReq()
    {
    }

    public TBodyGetVideoCategoryListReq(long uid)
    {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.uid, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // Decoding fails when tag 0 is missing rather than defaulting uid to 0.
        this.uid = is.read(this.uid, 0, true);
    }
}
