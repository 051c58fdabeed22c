/*
 * Request body carrying one keyword string for word completion under JCE tag 0, which readFrom
 * marks as required.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyCompleteWordReq extends JceStruct {

    /**
    关键词
     */
    public java.lang.String keyWord = "";

    public TBodyCompleteWordReq() {
    }

    public TBodyCompleteWordReq(java.lang.String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(keyWord, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        keyWord = _is.readString(0, true);
    }
}
