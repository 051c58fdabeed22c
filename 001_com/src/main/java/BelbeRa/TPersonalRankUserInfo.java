package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 3, in the order of the fields below; every tag is optional on read.
 */
public final class TPersonalRankUserInfo extends JceStruct {

    static TGroupUserInfo cache_userInfo;

    public int scoreType = 0;

    public TGroupUserInfo userInfo = null;

    public String score = "";

    public int order = 0;

    public TPersonalRankUserInfo() {
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(scoreType, 0);
        if (userInfo != null) {
            _os.write(userInfo, 1);
        }
        if (score != null) {
            _os.write(score, 2);
        }
        _os.write(order, 3);
    }

    public void readFrom(JceInputStream _is) {
        scoreType = _is.read(scoreType, 0, false);
        if (cache_userInfo == null) {
            cache_userInfo = new TGroupUserInfo();
        }
        userInfo = (TGroupUserInfo) _is.read(cache_userInfo, 1, false);
        score = _is.readString(2, false);
        order = _is.read(order, 3, false);
    }
}
