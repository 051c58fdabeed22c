package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 1, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupRoleListRsp extends JceStruct {

    static ArrayList<TRoleInfo> cache_groupRoleInfoList;
    static Map<Integer, ArrayList<TRoleMember>> cache_roleMemberList;

    public ArrayList<TRoleInfo> groupRoleInfoList = null;

    public Map<Integer, ArrayList<TRoleMember>> roleMemberList = null;

    public TBodyGetGroupRoleListRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (groupRoleInfoList != null) {
            _os.write(groupRoleInfoList, 0);
        }
        if (roleMemberList != null) {
            _os.write(roleMemberList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_groupRoleInfoList == null) {
            cache_groupRoleInfoList = new ArrayList<TRoleInfo>();
            cache_groupRoleInfoList.add(new TRoleInfo());
        }
        groupRoleInfoList = (ArrayList<TRoleInfo>) _is.read(cache_groupRoleInfoList, 0, false);
        if (cache_roleMemberList == null) {
            cache_roleMemberList = new HashMap<Integer, ArrayList<TRoleMember>>();
            ArrayList<TRoleMember> var_tmp0 = new ArrayList<TRoleMember>();
            var_tmp0.add(new TRoleMember());
            cache_roleMemberList.put(0, var_tmp0);
        }
        roleMemberList = (Map<Integer, ArrayList<TRoleMember>>) _is.read(cache_roleMemberList, 1, false);
    }
}
