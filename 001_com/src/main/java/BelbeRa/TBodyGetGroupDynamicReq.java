package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupDynamicReq extends JceStruct {

    public long groupId = 0L;

    public int count = 0;

    public String context = "";

    public String gamePkgName = "";

    public TBodyGetGroupDynamicReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        _os.write(count, 1);
        if (context != null) {
            _os.write(context, 2);
        }
        if (gamePkgName != null) {
            _os.write(gamePkgName, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        count = _is.read(count, 1, false);
        context = _is.readString(2, false);
        gamePkgName = _is.readString(3, false);
    }
}
