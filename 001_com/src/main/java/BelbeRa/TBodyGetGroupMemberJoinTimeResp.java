package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupMemberJoinTimeResp extends JceStruct {

    static Map<Long, Long> cache_mMemberJoinTime;

    public Map<Long, Long> mMemberJoinTime = null;

    public int timestamp = 0;

    public int userInfoExpireTimeInterval = 0;

    public TBodyGetGroupMemberJoinTimeResp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (mMemberJoinTime != null) {
            _os.write(mMemberJoinTime, 0);
        }
        _os.write(timestamp, 1);
        _os.write(userInfoExpireTimeInterval, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mMemberJoinTime == null) {
            cache_mMemberJoinTime = new HashMap<Long, Long>();
            cache_mMemberJoinTime.put(0L, 0L);
        }
        mMemberJoinTime = (Map<Long, Long>) _is.read(cache_mMemberJoinTime, 0, false);
        timestamp = _is.read(timestamp, 1, false);
        userInfoExpireTimeInterval = _is.read(userInfoExpireTimeInterval, 2, false);
    }
}
