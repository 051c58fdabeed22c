package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetPersonalRankTotalBriefListRsp extends JceStruct {

    static ArrayList<TPersonalRankTotalGameBriefInfo> cache_personalRankTotalBriefList;

    public ArrayList<TPersonalRankTotalGameBriefInfo> personalRankTotalBriefList = null;

    public long timestamp = 0L;

    public TBodyGetPersonalRankTotalBriefListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (personalRankTotalBriefList != null) {
            _os.write(personalRankTotalBriefList, 0);
        }
        _os.write(timestamp, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_personalRankTotalBriefList == null) {
            cache_personalRankTotalBriefList = new ArrayList<TPersonalRankTotalGameBriefInfo>();
            cache_personalRankTotalBriefList.add(new TPersonalRankTotalGameBriefInfo());
        }
        personalRankTotalBriefList = (ArrayList<TPersonalRankTotalGameBriefInfo>) _is.read(cache_personalRankTotalBriefList, 0, false);
        timestamp = _is.read(timestamp, 1, false);
    }
}
