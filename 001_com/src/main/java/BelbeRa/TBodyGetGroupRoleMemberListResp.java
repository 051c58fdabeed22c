package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 * mUserInfoList maps a role id to the users holding that role.
 */
public final class TBodyGetGroupRoleMemberListResp extends JceStruct {

    static Map<Integer, ArrayList<TGroupUserInfo>> cache_mUserInfoList;

    public Map<Integer, ArrayList<TGroupUserInfo>> mUserInfoList = null;

    public TBodyGetGroupRoleMemberListResp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (mUserInfoList != null) {
            _os.write(mUserInfoList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mUserInfoList == null) {
            cache_mUserInfoList = new HashMap<Integer, ArrayList<TGroupUserInfo>>();
            ArrayList<TGroupUserInfo> var_tmp0 = new ArrayList<TGroupUserInfo>();
            var_tmp0.add(new TGroupUserInfo());
            cache_mUserInfoList.put(0, var_tmp0);
        }
        mUserInfoList = (Map<Integer, ArrayList<TGroupUserInfo>>) _is.read(cache_mUserInfoList, 0, false);
    }
}
