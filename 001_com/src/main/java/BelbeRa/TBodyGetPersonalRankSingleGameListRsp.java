package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetPersonalRankSingleGameListRsp extends JceStruct {

    static ArrayList<TPersonalRankUserInfo> cache_personalRankSingleGameList;

    public String pageContext = "";

    public ArrayList<TPersonalRankUserInfo> personalRankSingleGameList = null;

    public TBodyGetPersonalRankSingleGameListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (pageContext != null) {
            _os.write(pageContext, 0);
        }
        if (personalRankSingleGameList != null) {
            _os.write(personalRankSingleGameList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        pageContext = _is.readString(0, false);
        if (cache_personalRankSingleGameList == null) {
            cache_personalRankSingleGameList = new ArrayList<TPersonalRankUserInfo>();
            cache_personalRankSingleGameList.add(new TPersonalRankUserInfo());
        }
        personalRankSingleGameList = (ArrayList<TPersonalRankUserInfo>) _is.read(cache_personalRankSingleGameList, 1, false);
    }
}
