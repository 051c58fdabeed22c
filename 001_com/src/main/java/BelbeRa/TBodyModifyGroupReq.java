package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 7, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyModifyGroupReq extends JceStruct {

    public long groupId = 0L;

    public String groupName = "";

    public String gamePkgName = "";

    public String groupDesc = "";

    public int recommendFlag = 0;

    public int newsFlag = 0;

    public int joinVerifyFlag = 0;

    public long ownerUid = 0L;

    public TBodyModifyGroupReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        if (groupName != null) {
            _os.write(groupName, 1);
        }
        if (gamePkgName != null) {
            _os.write(gamePkgName, 2);
        }
        if (groupDesc != null) {
            _os.write(groupDesc, 3);
        }
        _os.write(recommendFlag, 4);
        _os.write(newsFlag, 5);
        _os.write(joinVerifyFlag, 6);
        _os.write(ownerUid, 7);
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        groupName = _is.readString(1, false);
        gamePkgName = _is.readString(2, false);
        groupDesc = _is.readString(3, false);
        recommendFlag = _is.read(recommendFlag, 4, false);
        newsFlag = _is.read(newsFlag, 5, false);
        joinVerifyFlag = _is.read(joinVerifyFlag, 6, false);
        ownerUid = _is.read(ownerUid, 7, false);
    }
}
