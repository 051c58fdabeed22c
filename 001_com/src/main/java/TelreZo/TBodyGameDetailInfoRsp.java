/*
 * Holds a required list of TUnitDetailInfo structs at tag 0 and two optional strings at tags 1 and
 * 2, serialized by writeTo and restored by readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyGameDetailInfoRsp extends JceStruct
{

    static ArrayList cache_gameList;
    public ArrayList<TUnitDetailInfo> gameList;
    public String smallResBaseUrl;
    public String bigResBaseUrl;

    public TBodyGameDetailInfoRsp()
    {
        gameList = null;
        smallResBaseUrl = "";
        bigResBaseUrl = "";
    }

    public TBodyGameDetailInfoRsp(ArrayList gameList, String smallResBaseUrl, String bigResBaseUrl)
    {
        this.gameList = null;
        this.smallResBaseUrl = "";
        this.bigResBaseUrl = "";
        this.gameList = gameList;
        this.smallResBaseUrl = smallResBaseUrl;
        this.bigResBaseUrl = bigResBaseUrl;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(gameList, 0);
        // Each string is written only when non-null. Its tag is read as optional, so a message
        // without it still decodes.
        if (smallResBaseUrl != null)
            jceoutputstream.write(smallResBaseUrl, 1);
        if (bigResBaseUrl != null)
            jceoutputstream.write(bigResBaseUrl, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // A single default TUnitDetailInfo in the class-wide sample, built on first use, tells the
        // decoder which struct to create for each element.
        if (cache_gameList == null)
        {
            cache_gameList = new ArrayList();
            TUnitDetailInfo detailInfo = new TUnitDetailInfo();
            cache_gameList.add(detailInfo);
        }
        gameList = (ArrayList)jceinputstream.read(cache_gameList, 0, true);
        smallResBaseUrl = jceinputstream.readString(1, false);
        bigResBaseUrl = jceinputstream.readString(2, false);
    }
}
