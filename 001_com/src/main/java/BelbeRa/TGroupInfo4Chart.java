package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TGroupInfo4Chart extends JceStruct {

    static TGroupBriefInfo cache_groupBriefInfo;

    public int order = 0;

    public TGroupBriefInfo groupBriefInfo = null;

    public String score = "";

    public String averageScore = "";

    public int lastOrder = 0;

    public int scoreType = 0;

    public TGroupInfo4Chart() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(order, 0);
        if (groupBriefInfo != null) {
            _os.write(groupBriefInfo, 1);
        }
        if (score != null) {
            _os.write(score, 2);
        }
        if (averageScore != null) {
            _os.write(averageScore, 3);
        }
        _os.write(lastOrder, 4);
        _os.write(scoreType, 5);
    }

    public void readFrom(JceInputStream _is) {
        order = _is.read(order, 0, false);
        if (cache_groupBriefInfo == null) {
            cache_groupBriefInfo = new TGroupBriefInfo();
        }
        groupBriefInfo = (TGroupBriefInfo) _is.read(cache_groupBriefInfo, 1, false);
        score = _is.readString(2, false);
        averageScore = _is.readString(3, false);
        lastOrder = _is.read(lastOrder, 4, false);
        scoreType = _is.read(scoreType, 5, false);
    }
}
