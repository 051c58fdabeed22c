package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupChartBriefInfoReq extends JceStruct {

    public int chartLocationId = 0;

    public boolean subNameAvaliable = false;

    public TBodyGetGroupChartBriefInfoReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(chartLocationId, 0);
        _os.write(subNameAvaliable, 1);
    }

    public void readFrom(JceInputStream _is) {
        chartLocationId = _is.read(chartLocationId, 0, false);
        subNameAvaliable = _is.read(subNameAvaliable, 1, false);
    }
}
