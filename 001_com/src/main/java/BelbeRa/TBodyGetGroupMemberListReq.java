package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupMemberListReq extends JceStruct {

    public long groupId = 0L;

    public String batch = "";

    public boolean fromFirst = false;

    public int sortType = 0;

    public TBodyGetGroupMemberListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        if (batch != null) {
            _os.write(batch, 1);
        }
        _os.write(fromFirst, 2);
        _os.write(sortType, 3);
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        batch = _is.readString(1, false);
        fromFirst = _is.read(fromFirst, 2, false);
        sortType = _is.read(sortType, 3, false);
    }
}
