package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupRoleMemberListResp extends JceStruct {

    static ArrayList<TRoleMember> cache_mUserInfoList;

    public ArrayList<TRoleMember> mUserInfoList = null;

    public TBodyGetGroupRoleMemberListResp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (mUserInfoList != null) {
            _os.write(mUserInfoList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mUserInfoList == null) {
            cache_mUserInfoList = new ArrayList<TRoleMember>();
            cache_mUserInfoList.add(new TRoleMember());
        }
        mUserInfoList = (ArrayList<TRoleMember>) _is.read(cache_mUserInfoList, 0, false);
    }
}
