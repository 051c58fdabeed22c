/*
 * Request body for search suggestions carrying only a keyword, written under JCE tag 0 and
 * required on read; unlike the full game search body it has no context field.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCommGameSearchSuggestReq extends JceStruct {

    public java.lang.String keyword = "";

    public TBodyCommGameSearchSuggestReq() {
    }

    public TBodyCommGameSearchSuggestReq(java.lang.String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(keyword, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        keyword = _is.readString(0, true);
    }
}
