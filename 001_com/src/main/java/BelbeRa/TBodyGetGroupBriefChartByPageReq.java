package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupBriefChartByPageReq extends JceStruct {

    public int chartId = 0;

    public String context = "";

    public TBodyGetGroupBriefChartByPageReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(chartId, 0);
        if (context != null) {
            _os.write(context, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        chartId = _is.read(chartId, 0, false);
        context = _is.readString(1, false);
    }
}
