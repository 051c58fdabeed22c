/*
 * Wraps one 64-bit uid as JCE tag 0, which is read back as optional.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetUploadPopImgReq extends JceStruct
{

    public long uid = 0;

    public TBodyGetUploadPopImgReq()
    {
    }

    public TBodyGetUploadPopImgReq(long uid)
    {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.uid, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // If tag 0 is absent, the uid keeps its current value, which is 0 on a new instance.
        this.uid = is.read(this.uid, 0, false);
    }
}
