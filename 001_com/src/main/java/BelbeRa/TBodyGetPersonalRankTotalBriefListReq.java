package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetPersonalRankTotalBriefListReq extends JceStruct {

    public long timestamp = 0L;

    public int rankType = 0;

    public TBodyGetPersonalRankTotalBriefListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(timestamp, 0);
        _os.write(rankType, 1);
    }

    public void readFrom(JceInputStream _is) {
        timestamp = _is.read(timestamp, 0, false);
        rankType = _is.read(rankType, 1, false);
    }
}
