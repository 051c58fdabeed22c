/*
 * Holds a list of TGiftPkgInfo entries and an int server timestamp under JCE tags 0 and 1. The
 * list is required on read. The timestamp is optional and otherwise keeps its current value, which
 * is 0 for a new object.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGiftConfInfoRsp extends JceStruct
{

    static ArrayList cache_packageInfos;
    public ArrayList packageInfos;
    public int svrTimestamp;

    public TBodyGiftConfInfoRsp()
    {
        packageInfos = null;
        svrTimestamp = 0;
    }

    public TBodyGiftConfInfoRsp(ArrayList packageInfos, int svrTimestamp)
    {
        this.packageInfos = null;
        this.svrTimestamp = 0;
        this.packageInfos = packageInfos;
        this.svrTimestamp = svrTimestamp;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(packageInfos, 0);
        _os.write(svrTimestamp, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_packageInfos == null)
        {
            cache_packageInfos = new ArrayList();
            // The one prototype element marks the list's element type. The decoded result is then
            // assigned to packageInfos.
            TGiftPkgInfo tmpv = new TGiftPkgInfo();
            cache_packageInfos.add(tmpv);
        }
        packageInfos = (ArrayList)_is.read(cache_packageInfos, 0, true);
        svrTimestamp = _is.read(svrTimestamp, 1, false);
    }

}
