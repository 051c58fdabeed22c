package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 5, in the order of the fields below; every tag is optional on read.
 */
public final class TRoleInfo extends JceStruct {

    static ArrayList<TRolePermission> cache_permissions;

    public int roleId = 0;

    public String roleName = "";

    public long roleCreateTime = 0L;

    public long roleCreatorUid = 0L;

    public long roleMemberNum = 0L;

    public ArrayList<TRolePermission> permissions = null;

    public TRoleInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(roleId, 0);
        if (roleName != null) {
            _os.write(roleName, 1);
        }
        _os.write(roleCreateTime, 2);
        _os.write(roleCreatorUid, 3);
        _os.write(roleMemberNum, 4);
        if (permissions != null) {
            _os.write(permissions, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        roleId = _is.read(roleId, 0, false);
        roleName = _is.readString(1, false);
        roleCreateTime = _is.read(roleCreateTime, 2, false);
        roleCreatorUid = _is.read(roleCreatorUid, 3, false);
        roleMemberNum = _is.read(roleMemberNum, 4, false);
        if (cache_permissions == null) {
            cache_permissions = new ArrayList<TRolePermission>();
            cache_permissions.add(new TRolePermission());
        }
        permissions = (ArrayList<TRolePermission>) _is.read(cache_permissions, 5, false);
    }
}
