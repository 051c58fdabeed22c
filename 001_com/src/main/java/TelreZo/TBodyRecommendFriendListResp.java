/*
 * Carries a list of TRecommendUserInfo entries plus an index and an isContinue flag through Jce
 * streams. Tags 0, 1 and 2 are written and read in the same order. Only the list tag is required
 * on read; the index and the flag may be absent.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 用来接收从Jce结构或流中读入的数据
 */
public final class TBodyRecommendFriendListResp extends JceStruct {

    public ArrayList recommendUserInfos = null;
    public int index = 0;
    public boolean isContinue = false;

    public TBodyRecommendFriendListResp() {
    }

    public TBodyRecommendFriendListResp(ArrayList recommendUserInfos, int index, boolean isContinue) {
        this.recommendUserInfos = recommendUserInfos;
        this.index = index;
        this.isContinue = isContinue;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(recommendUserInfos, 0);

        _os.write(index, 1);

        _os.write(isContinue, 2);

    }

    static ArrayList recommendUserInfosCache;

    public void readFrom(JceInputStream _is) {
        // The prototype list is static and built once. Its single TRecommendUserInfo serves only
        // as the element type for decoding tag 0.
        if (null == recommendUserInfosCache) {
            recommendUserInfosCache = new ArrayList();
            TRecommendUserInfo info = new TRecommendUserInfo();

            recommendUserInfosCache.add(info);

        }
        recommendUserInfos = (ArrayList) _is.read(recommendUserInfosCache, 0, true);

        // Each read passes the field's current value as the default. If tag 1 or 2 is absent, the
        // field keeps what it already holds, which is 0 and false for a fresh instance.
        index = _is.read(index, 1, false);

        isContinue = _is.read(isContinue, 2, false);

    }

}
