package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetSubChartBriefInfoReq extends JceStruct {

    public String pkgName = "";

    public TBodyGetSubChartBriefInfoReq() {
    }

    public TBodyGetSubChartBriefInfoReq(String pkgName) {
        this.pkgName = pkgName;
    }

    public void writeTo(JceOutputStream _os) {
        if (pkgName != null) {
            _os.write(pkgName, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        pkgName = _is.readString(0, false);
    }
}
