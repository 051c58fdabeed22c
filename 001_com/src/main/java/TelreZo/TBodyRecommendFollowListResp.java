/*
 * Carries a list of TFollowInfo entries through Jce streams under tag 0, and the tag is read as
 * required. readFrom builds a static one-element prototype list on first use, so the stream knows
 * which struct type to decode each element into. Later calls on any instance reuse that same
 * prototype.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 用来接收从Jce结构或流中读入的数据
 */
public final class TBodyRecommendFollowListResp extends JceStruct {

    public ArrayList recommendFollowInfos = null;

    public TBodyRecommendFollowListResp() {
    }

    public TBodyRecommendFollowListResp(ArrayList recommendFollowInfos) {
        this.recommendFollowInfos = recommendFollowInfos;
    }


    public void writeTo(JceOutputStream _os) {
        _os.write(recommendFollowInfos, 0);

    }

    static ArrayList recommendFollowInfosCache;

    public void readFrom(JceInputStream _is) {
        if (null == recommendFollowInfosCache) {
            recommendFollowInfosCache = new ArrayList();
            TFollowInfo info = new TFollowInfo();

            recommendFollowInfosCache.add(info);

        }
        recommendFollowInfos = (ArrayList) _is.read(recommendFollowInfosCache, 0, true);

    }

}
