package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupBriefChartByPageRsp extends JceStruct {

    static ArrayList<TGroupChartInfo> cache_groupChartInfoList;

    public String context = "";

    public ArrayList<TGroupChartInfo> groupChartInfoList = null;

    public TBodyGetGroupBriefChartByPageRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (context != null) {
            _os.write(context, 0);
        }
        if (groupChartInfoList != null) {
            _os.write(groupChartInfoList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        context = _is.readString(0, false);
        if (cache_groupChartInfoList == null) {
            cache_groupChartInfoList = new ArrayList<TGroupChartInfo>();
            cache_groupChartInfoList.add(new TGroupChartInfo());
        }
        groupChartInfoList = (ArrayList<TGroupChartInfo>) _is.read(cache_groupChartInfoList, 1, false);
    }
}
