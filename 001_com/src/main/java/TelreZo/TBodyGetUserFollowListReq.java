/*
 * Holds a 64-bit target id, a page size and a current page as JCE tags 0 to 2, and all three are
 * required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyGetUserFollowListReq extends JceStruct
{

    public long targetUin = 0;

    public int pageSize = 0;

    public int curPage = 0;

    public TBodyGetUserFollowListReq()
    {
    }

    public TBodyGetUserFollowListReq(long targetUin, int pageSize, int curPage)
    {
        this.targetUin = targetUin;
        this.pageSize = pageSize;
        this.curPage = curPage;
    }

    /**
     * The tag numbers here must match readFrom's: targetUin 0, pageSize 1 and curPage 2.
     */
    public void writeTo(JceOutputStream os)
    {
        os.write(this.targetUin, 0);
        os.write(this.pageSize, 1);
        os.write(this.curPage, 2);
    }

    public void readFrom(JceInputStream is)
    {
        // Any missing tag fails the whole decode.
        this.targetUin = is.read(this.targetUin, 0, true);
        this.pageSize = is.read(this.pageSize, 1, true);
        this.curPage = is.read(this.curPage, 2, true);
    }
}
