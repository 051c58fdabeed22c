/*
 * Wraps a single count as JCE tag 0, written by writeTo and read back as a required field by
 * readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetLbsImgGetCntResp extends JceStruct
{

    /**
     * lbs形象照获取数目
     */
    public int getLbsImgCnt = 0;

    public TBodyGetLbsImgGetCntResp()
    {
    }

    public TBodyGetLbsImgGetCntResp(int getLbsImgCnt)
    {
        this.getLbsImgCnt = getLbsImgCnt;
    }

    public void writeTo(JceOutputStream os)
    {
        os.write(this.getLbsImgCnt, 0);
    }

    public void readFrom(JceInputStream is)
    {
        // This read is required, so a stream without tag 0 fails to decode rather than leaving the
        // count at 0.
        this.getLbsImgCnt = is.read(this.getLbsImgCnt, 0, true);
    }
}
