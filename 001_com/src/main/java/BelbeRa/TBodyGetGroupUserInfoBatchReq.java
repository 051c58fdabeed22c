package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupUserInfoBatchReq extends JceStruct {

    static ArrayList<Long> cache_vUid;

    public long groupId = 0L;

    public ArrayList<Long> vUid = null;

    public TBodyGetGroupUserInfoBatchReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        if (vUid != null) {
            _os.write(vUid, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        if (cache_vUid == null) {
            cache_vUid = new ArrayList<Long>();
            cache_vUid.add(0L);
        }
        vUid = (ArrayList<Long>) _is.read(cache_vUid, 1, false);
    }
}
