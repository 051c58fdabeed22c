/*
 * Response body returning the id of the created game comment as a single long under JCE tag 0,
 * required when decoding.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TBodyAddGameTalkRsp extends JceStruct {

    /**
    返回评价ID
     */
    public long gtid = 0L;

    public TBodyAddGameTalkRsp() {
    }

    public TBodyAddGameTalkRsp(long gtid) {
        this.gtid = gtid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(gtid, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        gtid = (long)_is.read(gtid, 0, true);
    }
}
