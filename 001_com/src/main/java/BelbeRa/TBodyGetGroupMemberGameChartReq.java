package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupMemberGameChartReq extends JceStruct {

    public long groupId = 0L;

    public int chartId = 0;

    public int subChartId = 0;

    public String gamePkgName = "";

    public String batch = "";

    public TBodyGetGroupMemberGameChartReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        _os.write(chartId, 1);
        _os.write(subChartId, 2);
        if (gamePkgName != null) {
            _os.write(gamePkgName, 3);
        }
        if (batch != null) {
            _os.write(batch, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        chartId = _is.read(chartId, 1, false);
        subChartId = _is.read(subChartId, 2, false);
        gamePkgName = _is.readString(3, false);
        batch = _is.readString(4, false);
    }
}
