package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyVerifyJoinGroupReq extends JceStruct {

    public long groupVerifyInfoId = 0L;

    public long groupId = 0L;

    public int opType = 0;

    public TBodyVerifyJoinGroupReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupVerifyInfoId, 0);
        _os.write(groupId, 1);
        _os.write(opType, 2);
    }

    public void readFrom(JceInputStream _is) {
        groupVerifyInfoId = _is.read(groupVerifyInfoId, 0, false);
        groupId = _is.read(groupId, 1, false);
        opType = _is.read(opType, 2, false);
    }
}
