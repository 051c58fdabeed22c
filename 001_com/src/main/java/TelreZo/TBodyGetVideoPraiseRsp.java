/*
 * Holds one page of TPraiseInfo entries with a string page stamp and a has-more flag, under JCE
 * tags 0 to 2. The list and the stamp are required on read. hasMore may be absent, and then it
 * keeps its prior value, which is false for a new object.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetVideoPraiseRsp extends JceStruct
{

    static ArrayList cache_praiseInfos;
    public ArrayList praiseInfos;
    public String pageStamp;
    public boolean hasMore;

    public TBodyGetVideoPraiseRsp()
    {
        praiseInfos = null;
        pageStamp = "";
        hasMore = false;
    }

    public TBodyGetVideoPraiseRsp(ArrayList praiseInfos, String pageStamp, boolean hasMore)
    {
        this.praiseInfos = null;
        this.pageStamp = "";
        this.hasMore = false;
        this.praiseInfos = praiseInfos;
        this.pageStamp = pageStamp;
        this.hasMore = hasMore;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(praiseInfos, 0);
        _os.write(pageStamp, 1);
        _os.write(hasMore, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_praiseInfos == null)
        {
            cache_praiseInfos = new ArrayList();
            // The template element tells the decoder that the list holds TPraiseInfo structs. It
            // is created once and then shared.
            TPraiseInfo tmpv = new TPraiseInfo();
            cache_praiseInfos.add(tmpv);
        }
        praiseInfos = (ArrayList)_is.read(cache_praiseInfos, 0, true);
        pageStamp = _is.readString(1, true);
        hasMore = _is.read(hasMore, 2, false);
    }

}
