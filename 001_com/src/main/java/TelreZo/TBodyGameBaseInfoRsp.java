package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * gameList at tag 0 is required; the two base URL strings at tags 1 and 2 are optional.
 */
public final class TBodyGameBaseInfoRsp extends JceStruct
{

    static ArrayList cache_gameList;
    public ArrayList<TUnitBaseInfo> gameList;
    public String smallResBaseUrl;
    public String bigResBaseUrl;

    public TBodyGameBaseInfoRsp()
    {
        gameList = null;
        smallResBaseUrl = "";
        bigResBaseUrl = "";
    }

    public TBodyGameBaseInfoRsp(ArrayList gameList, String smallResBaseUrl, String bigResBaseUrl)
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
        // Null URLs are omitted so their tags are absent. readFrom accepts this because it reads
        // both tags as optional.
        if (smallResBaseUrl != null)
            jceoutputstream.write(smallResBaseUrl, 1);
        if (bigResBaseUrl != null)
            jceoutputstream.write(bigResBaseUrl, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        if (cache_gameList == null)
        {
            cache_gameList = new ArrayList();
            // Element type template for tag 0 (TUnitBaseInfo); it is never exposed through
            // gameList.
            TUnitBaseInfo baseInfo = new TUnitBaseInfo();
            cache_gameList.add(baseInfo);
        }
        gameList = (ArrayList)jceinputstream.read(cache_gameList, 0, true);
        smallResBaseUrl = jceinputstream.readString(1, false);
        bigResBaseUrl = jceinputstream.readString(2, false);
    }
}
