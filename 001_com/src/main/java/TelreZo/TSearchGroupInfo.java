/*
 * Wraps an optional TGroupBriefInfo at tag 0 for JCE encoding.
 */
package TelreZo;

import BelbeRa.TGroupBriefInfo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TSearchGroupInfo extends JceStruct {

	public TGroupBriefInfo briefInfo = null;

    public TSearchGroupInfo() {
    }
    public TSearchGroupInfo(TGroupBriefInfo briefInfo) {
        this.briefInfo = briefInfo;
    }

    public void writeTo(JceOutputStream _os) {
        // A null brief info writes nothing and leaves an empty struct, which readFrom accepts
        // because it reads tag 0 as optional.
        if (null != briefInfo) {
            _os.write(briefInfo, 0);
        }
    }

    /**
     * Shared prototype, created on the first read, so the stream decodes tag 0 as a
     * TGroupBriefInfo.
     */
    static TGroupBriefInfo cache_briefInfo;
    public void readFrom(JceInputStream _is) {
        if (null == cache_briefInfo) {
            cache_briefInfo = new TGroupBriefInfo();
        }
        briefInfo = (TGroupBriefInfo) _is.read(cache_briefInfo, 0, false);
    }
}
