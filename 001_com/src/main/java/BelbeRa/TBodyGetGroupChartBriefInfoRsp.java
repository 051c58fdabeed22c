package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupChartBriefInfoRsp extends JceStruct {

    static ArrayList<TGroupChartInfo> cache_groupChartInfoList;

    public ArrayList<TGroupChartInfo> groupChartInfoList = null;

    public TBodyGetGroupChartBriefInfoRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (groupChartInfoList != null) {
            _os.write(groupChartInfoList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_groupChartInfoList == null) {
            cache_groupChartInfoList = new ArrayList<TGroupChartInfo>();
            cache_groupChartInfoList.add(new TGroupChartInfo());
        }
        groupChartInfoList = (ArrayList<TGroupChartInfo>) _is.read(cache_groupChartInfoList, 0, false);
    }
}
