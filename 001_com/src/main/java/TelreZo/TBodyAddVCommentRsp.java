/*
 * Response body that holds one integer comment id at JCE tag 0, which readFrom requires.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyAddVCommentRsp extends JceStruct {
    public int commId = 0;

    public TBodyAddVCommentRsp() {

    }

    public TBodyAddVCommentRsp(int commId) {
        this.commId = commId;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(commId, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Passing commId selects the int overload; because the tag is required, a missing tag
        // fails rather than keeping this value.
        commId = jceinputstream.read(commId, 0, true);
    }
}
