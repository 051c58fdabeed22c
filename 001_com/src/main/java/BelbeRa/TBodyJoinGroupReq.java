package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyJoinGroupReq extends JceStruct {

    public long groupId = 0L;

    public boolean isSendVerifyInfo = false;

    public String verifyDesc = "";

    public TBodyJoinGroupReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        _os.write(isSendVerifyInfo, 1);
        if (verifyDesc != null) {
            _os.write(verifyDesc, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        isSendVerifyInfo = _is.read(isSendVerifyInfo, 1, false);
        verifyDesc = _is.readString(2, false);
    }
}
