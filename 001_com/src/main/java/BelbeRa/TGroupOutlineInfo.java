package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TGroupOutlineInfo extends JceStruct {

    public int type = 0;

    public String title = "";

    public int count = 0;

    public boolean redDot = false;

    public int redDotTime = 0;

    public String desc = "";

    public String countDesc = "";

    public TGroupOutlineInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(type, 0);
        if (title != null) {
            _os.write(title, 1);
        }
        _os.write(count, 2);
        _os.write(redDot, 3);
        _os.write(redDotTime, 4);
        if (desc != null) {
            _os.write(desc, 5);
        }
        if (countDesc != null) {
            _os.write(countDesc, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        type = _is.read(type, 0, false);
        title = _is.readString(1, false);
        count = _is.read(count, 2, false);
        redDot = _is.read(redDot, 3, false);
        redDotTime = _is.read(redDotTime, 4, false);
        desc = _is.readString(5, false);
        countDesc = _is.readString(6, false);
    }
}
