/*
 * Holds two lists of TGameUserNumberInfo: recentGameList under tag 0 and hotGameList under tag 1.
 * Both are always written and both are required on read. Each list has its own static template,
 * even though both hold the same element type.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyHotGameListRsp extends JceStruct
{

    /**
     * These templates are built lazily in readFrom and shared across instances. Each holds one
     * TGameUserNumberInfo only so the decoder knows what to create.
     */
    static ArrayList cache_recentGameList;
    static ArrayList cache_hotGameList;
    public ArrayList recentGameList;
    public ArrayList hotGameList;

    public TBodyHotGameListRsp()
    {
        recentGameList = null;
        hotGameList = null;
    }

    public TBodyHotGameListRsp(ArrayList recentGameList, ArrayList hotGameList)
    {
        this.recentGameList = null;
        this.hotGameList = null;
        this.recentGameList = recentGameList;
        this.hotGameList = hotGameList;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(recentGameList, 0);
        _os.write(hotGameList, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_recentGameList == null)
        {
            cache_recentGameList = new ArrayList();
            TGameUserNumberInfo tmpv = new TGameUserNumberInfo();
            cache_recentGameList.add(tmpv);
        }
        recentGameList = (ArrayList)_is.read(cache_recentGameList, 0, true);
        if(cache_hotGameList == null)
        {
            cache_hotGameList = new ArrayList();
            TGameUserNumberInfo tmpv = new TGameUserNumberInfo();
            cache_hotGameList.add(tmpv);
        }
        // Tag 1 is read after tag 0, the same order in which writeTo emits them.
        hotGameList = (ArrayList)_is.read(cache_hotGameList, 1, true);
    }

}
