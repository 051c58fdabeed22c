/*
 * Response body for post creation, returning the new post's id as a string under JCE tag 0, which
 * must be present when decoding.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyAddPostRsp extends JceStruct {

    public java.lang.String tid = "";

    public TBodyAddPostRsp() {
    }

    public TBodyAddPostRsp(java.lang.String tid) {
        this.tid = tid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(tid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tid = _is.readString(0, true);
    }
}
