package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyVerifyGroupInviteReq extends JceStruct {

    public long groupInviteInfoId = 0L;

    public long groupId = 0L;

    public int opType = 0;

    public TBodyVerifyGroupInviteReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupInviteInfoId, 0);
        _os.write(groupId, 1);
        _os.write(opType, 2);
    }

    public void readFrom(JceInputStream _is) {
        groupInviteInfoId = _is.read(groupInviteInfoId, 0, false);
        groupId = _is.read(groupId, 1, false);
        opType = _is.read(opType, 2, false);
    }
}
