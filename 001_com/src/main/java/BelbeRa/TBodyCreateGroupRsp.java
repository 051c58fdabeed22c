package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyCreateGroupRsp extends JceStruct {

    public long groupId = 0L;

    public TBodyCreateGroupRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
    }
}
