package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupRsp extends JceStruct {

    static TGroupBaseInfo cache_groupInfo;

    public TGroupBaseInfo groupInfo = null;

    public TBodyGetGroupRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (groupInfo != null) {
            _os.write(groupInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_groupInfo == null) {
            cache_groupInfo = new TGroupBaseInfo();
        }
        groupInfo = (TGroupBaseInfo) _is.read(cache_groupInfo, 0, false);
    }
}
