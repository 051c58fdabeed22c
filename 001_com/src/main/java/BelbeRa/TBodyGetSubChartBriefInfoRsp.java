package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetSubChartBriefInfoRsp extends JceStruct {

    static ArrayList<SubChartBriefInfo> cache_subChartBriefInfoList;

    public ArrayList<SubChartBriefInfo> subChartBriefInfoList = null;

    public TBodyGetSubChartBriefInfoRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (subChartBriefInfoList != null) {
            _os.write(subChartBriefInfoList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_subChartBriefInfoList == null) {
            cache_subChartBriefInfoList = new ArrayList<SubChartBriefInfo>();
            cache_subChartBriefInfoList.add(new SubChartBriefInfo());
        }
        subChartBriefInfoList = (ArrayList<SubChartBriefInfo>) _is.read(cache_subChartBriefInfoList, 0, false);
    }
}
