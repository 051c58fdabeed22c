package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupMemberGameChartRsp extends JceStruct {

    static TGroupUserChartInfo cache_groupUserChartInfo;

    public int nextBatch = 0;

    public TGroupUserChartInfo groupUserChartInfo = null;

    public TBodyGetGroupMemberGameChartRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(nextBatch, 0);
        if (groupUserChartInfo != null) {
            _os.write(groupUserChartInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        nextBatch = _is.read(nextBatch, 0, false);
        if (cache_groupUserChartInfo == null) {
            cache_groupUserChartInfo = new TGroupUserChartInfo();
        }
        groupUserChartInfo = (TGroupUserChartInfo) _is.read(cache_groupUserChartInfo, 1, false);
    }
}
