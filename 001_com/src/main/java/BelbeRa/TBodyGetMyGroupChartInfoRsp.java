package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetMyGroupChartInfoRsp extends JceStruct {

    static ArrayList<TGroupChartInfo> cache_groupInfo4Chart;

    public ArrayList<TGroupChartInfo> groupInfo4Chart = null;

    public TBodyGetMyGroupChartInfoRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (groupInfo4Chart != null) {
            _os.write(groupInfo4Chart, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_groupInfo4Chart == null) {
            cache_groupInfo4Chart = new ArrayList<TGroupChartInfo>();
            cache_groupInfo4Chart.add(new TGroupChartInfo());
        }
        groupInfo4Chart = (ArrayList<TGroupChartInfo>) _is.read(cache_groupInfo4Chart, 0, false);
    }
}
