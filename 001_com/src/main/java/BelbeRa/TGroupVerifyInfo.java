package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import TelreZo.TUserInfo;

/**
 * Jce struct with tags 0 to 6, in the order of the fields below; every tag is optional on read.
 */
public final class TGroupVerifyInfo extends JceStruct {

    static TBodyGetGroupRsp cache_groupInfo;

    static TUserInfo cache_user;

    public long groupVerifyInfoId = 0L;

    public TBodyGetGroupRsp groupInfo = null;

    public String applyDesc = "";

    public int verifyStatus = 0;

    public String playDesc = "";

    public TUserInfo user = null;

    public long createTime = 0L;

    public TGroupVerifyInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(groupVerifyInfoId, 0);
        if (groupInfo != null) {
            _os.write(groupInfo, 1);
        }
        if (applyDesc != null) {
            _os.write(applyDesc, 2);
        }
        _os.write(verifyStatus, 3);
        if (playDesc != null) {
            _os.write(playDesc, 4);
        }
        if (user != null) {
            _os.write(user, 5);
        }
        _os.write(createTime, 6);
    }

    public void readFrom(JceInputStream _is) {
        groupVerifyInfoId = _is.read(groupVerifyInfoId, 0, false);
        if (cache_groupInfo == null) {
            cache_groupInfo = new TBodyGetGroupRsp();
        }
        groupInfo = (TBodyGetGroupRsp) _is.read(cache_groupInfo, 1, false);
        applyDesc = _is.readString(2, false);
        verifyStatus = _is.read(verifyStatus, 3, false);
        playDesc = _is.readString(4, false);
        if (cache_user == null) {
            cache_user = new TUserInfo();
        }
        user = (TUserInfo) _is.read(cache_user, 5, false);
        createTime = _is.read(createTime, 6, false);
    }
}
