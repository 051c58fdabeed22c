package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetMyGroupListReq extends JceStruct {

    public long uid = 0L;

    public String batch = "";

    public int maxGroupNum = 0;

    public TBodyGetMyGroupListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        if (batch != null) {
            _os.write(batch, 1);
        }
        _os.write(maxGroupNum, 2);
    }

    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        batch = _is.readString(1, false);
        maxGroupNum = _is.read(maxGroupNum, 2, false);
    }
}
