/*
 * Carries a paged list of follower entries through JCE serialization. writeTo emits each field
 * under a numeric tag, and readFrom reads the same tags back with every one marked required. The
 * static cache_fansList holds one TFollowInfo as a prototype so the reader knows the list's
 * element type. It is built on the first read and shared by every instance.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetFansListResp extends JceStruct
{

    public TBodyGetFansListResp()
    {
        total = 0;
        contextData = "";
        hasNext = true;
        fansList = null;
    }

    public TBodyGetFansListResp(int total, String contextData, boolean hasNext, ArrayList fansList)
    {
        this.total = 0;
        this.contextData = "";
        this.hasNext = true;
        this.fansList = null;
        this.total = total;
        this.contextData = contextData;
        this.hasNext = hasNext;
        this.fansList = fansList;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(total, 0);
        _os.write(contextData, 1);
        _os.write(hasNext, 2);
        // Tag 3 is not used; the list travels under tag 4, and readFrom must read it from the same
        // tag.
        _os.write(fansList, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        total = _is.read(total, 0, true);
        contextData = _is.readString(1, true);
        hasNext = _is.read(hasNext, 2, true);
        if(cache_fansList == null)
        {
            cache_fansList = new ArrayList();
            TFollowInfo info = new TFollowInfo();
            cache_fansList.add(info);
        }
        fansList = (ArrayList)_is.read(cache_fansList, 4, true);
    }

    public int total;
    public String contextData;
    public boolean hasNext;
    public ArrayList fansList;
    static ArrayList cache_fansList;
}
