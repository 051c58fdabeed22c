/*
 * Wraps a recommended user's nested TSimpleUserInfo with a reason text and a match degree. writeTo
 * nests the user struct under tag 0, and readFrom decodes it first, then the reason, then the
 * match degree.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TRecommendUserInfo extends JceStruct {

	public TSimpleUserInfo userInfo = null;		//推荐用户的简要信息
	public String recommendReason = "";		//推荐理由
	public int matchDegree = 0;		//匹配程度

    public TRecommendUserInfo() {
    }
    public TRecommendUserInfo(TSimpleUserInfo userInfo, String recommendReason, int matchDegree) {
        this.userInfo = userInfo;
        this.recommendReason = recommendReason;
        this.matchDegree = matchDegree;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(userInfo, 0);
        _os.write(recommendReason, 1);
        _os.write(matchDegree, 2);
    }

    /**
     * Prototype instance created on the first read and shared by all instances; it is passed to
     * read so the stream decodes tag 0 as a TSimpleUserInfo.
     */
    static TSimpleUserInfo cache_userInfo;
    public void readFrom(JceInputStream _is) {
        if (null == cache_userInfo) {
            cache_userInfo = new TSimpleUserInfo();
        }
        userInfo = (TSimpleUserInfo) _is.read(cache_userInfo, 0, true);
        recommendReason = _is.readString(1, true);
        // Match degree is optional: when tag 2 is missing, the current field value is kept, which
        // is 0 for a new object.
        matchDegree = _is.read(matchDegree, 2, false);
    }
}
