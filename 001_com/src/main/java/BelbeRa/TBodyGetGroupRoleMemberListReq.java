package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupRoleMemberListReq extends JceStruct {

    static ArrayList<Integer> cache_vRoleId;

    public long groupId = 0L;

    public ArrayList<Integer> vRoleId = null;

    public TBodyGetGroupRoleMemberListReq() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupId, 0);
        if (vRoleId != null) {
            _os.write(vRoleId, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        groupId = _is.read(groupId, 0, false);
        if (cache_vRoleId == null) {
            cache_vRoleId = new ArrayList<Integer>();
            cache_vRoleId.add(0);
        }
        vRoleId = (ArrayList<Integer>) _is.read(cache_vRoleId, 1, false);
    }
}
