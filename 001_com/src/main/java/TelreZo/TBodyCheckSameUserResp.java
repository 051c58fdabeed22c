/*
 * Response body with one boolean under JCE tag 0; the tag is optional on read, so a payload
 * without it decodes to the field's current value, false on a new object.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCheckSameUserResp extends JceStruct {

    public boolean isSameUser = false;

    public TBodyCheckSameUserResp() {
    }

    public TBodyCheckSameUserResp(boolean isSameUser) {
        this.isSameUser = isSameUser;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(isSameUser, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        isSameUser = _is.read(isSameUser, 0, false);
    }
}
