package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupMemberJoinTimeReq extends JceStruct {

    public long groupId = 0L;

    public int lastGetTimestamp = 0;

    public TBodyGetGroupMemberJoinTimeReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        _os.write(lastGetTimestamp, 1);
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        lastGetTimestamp = _is.read(lastGetTimestamp, 1, false);
    }
}
