package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyUploadGroupPicIdRsp extends JceStruct {

    public String picUrl = "";

    public TBodyUploadGroupPicIdRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (picUrl != null) {
            _os.write(picUrl, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        picUrl = _is.readString(0, false);
    }
}
