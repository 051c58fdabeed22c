package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupOutlineInfoReq extends JceStruct {

    static ArrayList<TGroupOutlineRedDotInfo> cache_redDotInfo;

    public long groupId = 0L;

    public ArrayList<TGroupOutlineRedDotInfo> redDotInfo = null;

    public TBodyGetGroupOutlineInfoReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        if (redDotInfo != null) {
            _os.write(redDotInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        if (cache_redDotInfo == null) {
            cache_redDotInfo = new ArrayList<TGroupOutlineRedDotInfo>();
            cache_redDotInfo.add(new TGroupOutlineRedDotInfo());
        }
        redDotInfo = (ArrayList<TGroupOutlineRedDotInfo>) _is.read(cache_redDotInfo, 1, false);
    }
}
