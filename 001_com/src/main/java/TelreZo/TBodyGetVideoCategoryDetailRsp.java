/*
 * Holds a response with a list of TPopVideoInfo, a long next index and a continue flag under JCE
 * tags 0 to 2. Every field is optional on read. writeTo leaves the list out when it is null.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetVideoCategoryDetailRsp extends JceStruct
{

    /**
     * This prototype list is built on the first read and shared by every instance. Its one
     * TPopVideoInfo element tells the decoder what type the list elements are.
     */
    static ArrayList cache_popVideoList;
    public ArrayList popVideoList;
    public long nextIndex;
    public boolean continueFlag;

    public TBodyGetVideoCategoryDetailRsp()
    {
        popVideoList = null;
        nextIndex = 0L;
        // continueFlag starts as true, and readFrom passes the current value as the fallback, so a
        // decoded message without tag 2 keeps true.
        continueFlag = true;
    }

    public TBodyGetVideoCategoryDetailRsp(ArrayList popVideoList, long nextIndex, boolean continueFlag)
    {
        this.popVideoList = null;
        this.nextIndex = 0L;
        this.continueFlag = true;
        this.popVideoList = popVideoList;
        this.nextIndex = nextIndex;
        this.continueFlag = continueFlag;
    }

    public void writeTo(JceOutputStream _os)
    {
        if(popVideoList != null)
        {
            _os.write(popVideoList, 0);
        }
        _os.write(nextIndex, 1);
        _os.write(continueFlag, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_popVideoList == null)
        {
            cache_popVideoList = new ArrayList();
            TPopVideoInfo tmpv = new TPopVideoInfo();
            cache_popVideoList.add(tmpv);
        }
        popVideoList = (ArrayList)_is.read(cache_popVideoList, 0, false);
        nextIndex = _is.read(nextIndex, 1, false);
        continueFlag = _is.read(continueFlag, 2, false);
    }

}
