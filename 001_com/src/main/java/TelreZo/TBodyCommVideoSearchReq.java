/*
 * Video search request body with a keyword at tag 0 and a context string at tag 1, both required
 * on read.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCommVideoSearchReq extends JceStruct {
    public String keyword = "";
    public String context = "";

    public TBodyCommVideoSearchReq() {

    }

    public TBodyCommVideoSearchReq(String keyword, String context) {
        this.keyword = keyword;
        this.context = context;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(keyword, 0);
        jceoutputstream.write(context, 1);
    }

    /**
     * Reads follow the ascending tag order that writeTo uses, and a missing required tag makes
     * decoding throw.
     */
    public void readFrom(JceInputStream jceinputstream) {
        keyword = jceinputstream.readString(0, true);
        context = jceinputstream.readString(1, true);
    }
}
