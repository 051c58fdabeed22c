package BelbeRa;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Jce struct with tags 0 to 0, in the order of the fields below; every tag is optional on read.
 */
public final class TBodyGroupSignInRsp extends JceStruct {

    public String signInResult = "";

    public TBodyGroupSignInRsp() {
    }

    public void writeTo(JceOutputStream _os) {
        if (signInResult != null) {
            _os.write(signInResult, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        signInResult = _is.readString(0, false);
    }
}
