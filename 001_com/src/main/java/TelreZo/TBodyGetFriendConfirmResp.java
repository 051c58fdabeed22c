/*
 * Holds two lists of TConfirmInfo entries for JCE transfer. confirmInfos goes under tag 0, which
 * readFrom requires. haveProcessInfos goes under tag 1, which is optional when writing and when
 * reading. Each list has its own static prototype list, built once on the first read, that tells
 * the reader the element type.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetFriendConfirmResp extends JceStruct
{

    public TBodyGetFriendConfirmResp()
    {
        confirmInfos = null;
        haveProcessInfos = null;
    }

    public TBodyGetFriendConfirmResp(ArrayList confirmInfos, ArrayList haveProcessInfos)
    {
        this.confirmInfos = null;
        this.haveProcessInfos = null;
        this.confirmInfos = confirmInfos;
        this.haveProcessInfos = haveProcessInfos;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(confirmInfos, 0);
        // A null list is left out of the stream, which readFrom accepts because it reads tag 1 as
        // not required.
        if(haveProcessInfos != null)
            _os.write(haveProcessInfos, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_confirmInfos == null)
        {
            cache_confirmInfos = new ArrayList();
            TConfirmInfo info = new TConfirmInfo();
            cache_confirmInfos.add(info);
        }
        confirmInfos = (ArrayList)_is.read(cache_confirmInfos, 0, true);
        if(cache_haveProcessInfos == null)
        {
            cache_haveProcessInfos = new ArrayList();
            TConfirmInfo info = new TConfirmInfo();
            cache_haveProcessInfos.add(info);
        }
        haveProcessInfos = (ArrayList)_is.read(cache_haveProcessInfos, 1, false);
    }

    public ArrayList confirmInfos;
    public ArrayList haveProcessInfos;
    static ArrayList cache_confirmInfos;
    static ArrayList cache_haveProcessInfos;
}
