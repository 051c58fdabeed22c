/*
 * Holds a list of THotGameListGameInfo entries and an int next batch under JCE tags 0 and 1. Both
 * are always written and both are required on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyHotGameListRspV2 extends JceStruct
{

    /**
     * This shared template list has one THotGameListGameInfo element, which names the element type
     * for decoding tag 0.
     */
    static ArrayList cache_hotGameList;
    public ArrayList hotGameList;
    public int nextBatch;

    public TBodyHotGameListRspV2()
    {
        hotGameList = null;
        nextBatch = 0;
    }

    public TBodyHotGameListRspV2(ArrayList hotGameList, int nextBatch)
    {
        this.hotGameList = null;
        this.nextBatch = 0;
        this.hotGameList = hotGameList;
        this.nextBatch = nextBatch;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(hotGameList, 0);
        _os.write(nextBatch, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_hotGameList == null)
        {
            cache_hotGameList = new ArrayList();
            THotGameListGameInfo tmpv = new THotGameListGameInfo();
            cache_hotGameList.add(tmpv);
        }
        hotGameList = (ArrayList)_is.read(cache_hotGameList, 0, true);
        // nextBatch is read as required, so a reply that lacks tag 1 does not decode.
        nextBatch = _is.read(nextBatch, 1, true);
    }

}
