/*
 * Holds a video id, a page number and a page size as JCE tags 0 to 2, all required on read. It
 * uses the same layout as the index-and-count request but with paging fields.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetVCommListV2Req extends JceStruct
{

    public String videoId = "";

    public int pageNum = 0;

    public int pageSize = 0;

    public TBodyGetVCommListV2Req()
    {
    }

    public TBodyGetVCommListV2Req(String videoId, int pageNum, int pageSize)
    {
        this.videoId = videoId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public void writeTo(JceOutputStream os)
    {
        // The tag order 0, 1, 2 must match readFrom, since decoding picks fields by tag number.
        os.write(this.videoId, 0);
        os.write(this.pageNum, 1);
        os.write(this.pageSize, 2);
    }

    public void readFrom(JceInputStream is)
    {
        this.videoId = is.readString(0, true);
        this.pageNum = is.read(this.pageNum, 1, true);
        this.pageSize = is.read(this.pageSize, 2, true);
    }
}
