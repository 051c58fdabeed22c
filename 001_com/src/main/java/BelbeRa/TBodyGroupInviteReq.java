package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGroupInviteReq extends JceStruct {

    static ArrayList<Long> cache_uidList;

    public long groupId = 0L;

    public ArrayList<Long> uidList = null;

    public TBodyGroupInviteReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        if (uidList != null) {
            _os.write(uidList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        if (cache_uidList == null) {
            cache_uidList = new ArrayList<Long>();
            cache_uidList.add(0L);
        }
        uidList = (ArrayList<Long>) _is.read(cache_uidList, 1, false);
    }
}
