/*
 * Request body for a user search carrying a keyword and a context string under JCE tags 0 and 1,
 * both required when read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCommUserSearchReq extends JceStruct {

    /**
    查人的协议
     */
    public java.lang.String keyword = "";
    /**
     * Nothing here inspects context; it is written and read as a plain string under tag 1, after
     * keyword.
     */
    public java.lang.String context = "";

    public TBodyCommUserSearchReq() {
    }

    public TBodyCommUserSearchReq(java.lang.String keyword, java.lang.String context) {
        this.keyword = keyword;
        this.context = context;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(keyword, 0);
        _os.write(context, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        keyword = _is.readString(0, true);
        context = _is.readString(1, true);
    }
}
