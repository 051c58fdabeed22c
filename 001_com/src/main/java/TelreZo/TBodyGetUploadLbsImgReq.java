/*
 * Wraps one int image index as JCE tag 0, which is required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetUploadLbsImgReq extends JceStruct
{

    /**
     * 图片索引
     */
    public int index = 0;

    public TBodyGetUploadLbsImgReq()
    {
    }

    public TBodyGetUploadLbsImgReq(int index)
    {
        this.index = index;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.index, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // A stream missing tag 0 fails to decode instead of defaulting the index to 0.
        this.index = is.read(this.index, 0, true);
    }
}
