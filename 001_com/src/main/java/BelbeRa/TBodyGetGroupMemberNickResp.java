package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupMemberNickResp extends JceStruct {

    static Map<Long, String> cache_mMemberNick;
    static ArrayList<Long> cache_vUseNoteNameUid;

    public Map<Long, String> mMemberNick = null;

    public ArrayList<Long> vUseNoteNameUid = null;

    public int timestamp = 0;

    public int userInfoExpireTimeInterval = 0;

    public TBodyGetGroupMemberNickResp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (mMemberNick != null) {
            _os.write(mMemberNick, 0);
        }
        if (vUseNoteNameUid != null) {
            _os.write(vUseNoteNameUid, 1);
        }
        _os.write(timestamp, 2);
        _os.write(userInfoExpireTimeInterval, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mMemberNick == null) {
            cache_mMemberNick = new HashMap<Long, String>();
            cache_mMemberNick.put(0L, "");
        }
        mMemberNick = (Map<Long, String>) _is.read(cache_mMemberNick, 0, false);
        if (cache_vUseNoteNameUid == null) {
            cache_vUseNoteNameUid = new ArrayList<Long>();
            cache_vUseNoteNameUid.add(0L);
        }
        vUseNoteNameUid = (ArrayList<Long>) _is.read(cache_vUseNoteNameUid, 1, false);
        timestamp = _is.read(timestamp, 2, false);
        userInfoExpireTimeInterval = _is.read(userInfoExpireTimeInterval, 3, false);
    }
}
