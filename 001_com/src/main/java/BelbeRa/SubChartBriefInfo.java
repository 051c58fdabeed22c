package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class SubChartBriefInfo extends JceStruct {

    public long subChartId = 0L;

    public String subChartName = "";

    public SubChartBriefInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(subChartId, 0);
        if (subChartName != null) {
            _os.write(subChartName, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        subChartId = _is.read(subChartId, 0, false);
        subChartName = _is.readString(1, false);
    }
}
