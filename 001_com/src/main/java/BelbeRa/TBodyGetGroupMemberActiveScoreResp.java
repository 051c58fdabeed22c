package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Jce struct with tags 0 to 2, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGetGroupMemberActiveScoreResp extends JceStruct {

    static Map<Long, Integer> cache_mMemberActiveScoe;

    public Map<Long, Integer> mMemberActiveScoe = null;

    public int timestamp = 0;

    public int userInfoExpireTimeInterval = 0;

    public TBodyGetGroupMemberActiveScoreResp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (mMemberActiveScoe != null) {
            _os.write(mMemberActiveScoe, 0);
        }
        _os.write(timestamp, 1);
        _os.write(userInfoExpireTimeInterval, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_mMemberActiveScoe == null) {
            cache_mMemberActiveScoe = new HashMap<Long, Integer>();
            cache_mMemberActiveScoe.put(0L, 0);
        }
        mMemberActiveScoe = (Map<Long, Integer>) _is.read(cache_mMemberActiveScoe, 0, false);
        timestamp = _is.read(timestamp, 1, false);
        userInfoExpireTimeInterval = _is.read(userInfoExpireTimeInterval, 2, false);
    }
}
