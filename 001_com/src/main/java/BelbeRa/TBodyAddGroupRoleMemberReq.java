package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyAddGroupRoleMemberReq extends JceStruct {

    public long groupId = 0L;

    public int roleId = 0;

    public long roleMemberUid = 0L;

    public TBodyAddGroupRoleMemberReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        _os.write(roleId, 1);
        _os.write(roleMemberUid, 2);
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        roleId = _is.read(roleId, 1, false);
        roleMemberUid = _is.read(roleMemberUid, 2, false);
    }
}
