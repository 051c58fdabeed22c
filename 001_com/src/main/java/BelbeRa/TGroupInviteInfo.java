package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import TelreZo.TUserInfo;

/**
 * Jce struct with tags 0 to 4, in the order of the fields below; every tag is optional on read.
 */
public final class TGroupInviteInfo extends JceStruct {

    static TBodyGetGroupRsp cache_groupInfo;

    static TUserInfo cache_user;

    public long groupInviteInfoId = 0L;

    public TBodyGetGroupRsp groupInfo = null;

    public int inviteStatus = 0;

    public TUserInfo user = null;

    public long createTime = 0L;

    public TGroupInviteInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupInviteInfoId, 0);
        if (groupInfo != null) {
            _os.write(groupInfo, 1);
        }
        _os.write(inviteStatus, 2);
        if (user != null) {
            _os.write(user, 3);
        }
        _os.write(createTime, 4);
    }

    public void readFrom(JceInputStream _is) {
        groupInviteInfoId = _is.read(groupInviteInfoId, 0, false);
        if (cache_groupInfo == null) {
            cache_groupInfo = new TBodyGetGroupRsp();
        }
        groupInfo = (TBodyGetGroupRsp) _is.read(cache_groupInfo, 1, false);
        inviteStatus = _is.read(inviteStatus, 2, false);
        if (cache_user == null) {
            cache_user = new TUserInfo();
        }
        user = (TUserInfo) _is.read(cache_user, 3, false);
        createTime = _is.read(createTime, 4, false);
    }
}
