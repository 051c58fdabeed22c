package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyUploadGroupPicIdReq extends JceStruct {

    public long groupId = 0L;

    public int picType = 0;

    public String fileid = "";

    public TBodyUploadGroupPicIdReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        _os.write(picType, 1);
        if (fileid != null) {
            _os.write(fileid, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        picType = _is.read(picType, 1, false);
        fileid = _is.readString(2, false);
    }
}
