/*
 * Carries a list of TLBSPartyGameInfo entries and an int time stamp for JCE transfer, under tags 0
 * and 1, and readFrom requires both. The list's element type comes from the static
 * cache_vecLbsPartyGameInfo. readFrom fills it with one prototype entry the first time it runs,
 * and all instances then share it.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGetLbsGameListRsp extends JceStruct
{

    public TBodyGetLbsGameListRsp()
    {
        vecLbsPartyGameInfo = null;
        iTimeStamp = 0;
    }

    public TBodyGetLbsGameListRsp(ArrayList vecLbsPartyGameInfo, int iTimeStamp)
    {
        this.vecLbsPartyGameInfo = null;
        this.iTimeStamp = 0;
        this.vecLbsPartyGameInfo = vecLbsPartyGameInfo;
        this.iTimeStamp = iTimeStamp;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(vecLbsPartyGameInfo, 0);
        _os.write(iTimeStamp, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if(cache_vecLbsPartyGameInfo == null)
        {
            cache_vecLbsPartyGameInfo = new ArrayList();
            TLBSPartyGameInfo info = new TLBSPartyGameInfo();
            cache_vecLbsPartyGameInfo.add(info);
        }
        vecLbsPartyGameInfo = (ArrayList)_is.read(cache_vecLbsPartyGameInfo, 0, true);
        iTimeStamp = _is.read(iTimeStamp, 1, true);
    }

    public ArrayList vecLbsPartyGameInfo;
    public int iTimeStamp;
    static ArrayList cache_vecLbsPartyGameInfo;
}
