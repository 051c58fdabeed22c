/*
 * Request body holding one long id under JCE tag 0; readFrom treats it as optional, so a missing
 * tag leaves the field at its current value, 0 when new.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCheckSameUserReq extends JceStruct {

    public long sybOpenId = 0L;

    public TBodyCheckSameUserReq() {
    }

    public TBodyCheckSameUserReq(long sybOpenId) {
        this.sybOpenId = sybOpenId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(sybOpenId, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        sybOpenId = (long)_is.read(sybOpenId, 0, false);
    }
}
