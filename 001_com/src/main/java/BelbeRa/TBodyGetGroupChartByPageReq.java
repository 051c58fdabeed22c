package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupChartByPageReq extends JceStruct {

    public int chartId = 0;

    public int subChartId = 0;

    public String gamePkgName = "";

    public String context = "";

    public TBodyGetGroupChartByPageReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(chartId, 0);
        _os.write(subChartId, 1);
        if (gamePkgName != null) {
            _os.write(gamePkgName, 2);
        }
        if (context != null) {
            _os.write(context, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        chartId = _is.read(chartId, 0, false);
        subChartId = _is.read(subChartId, 1, false);
        gamePkgName = _is.readString(2, false);
        context = _is.readString(3, false);
    }
}
