/*
 * Carries a type code and three long sequence values and serializes them as four required JCE
 * tags: type at tag 0, followed by clientSeq, currentInitSeq and initMaxSeq.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class TInitkey extends JceStruct {
    public long clientSeq;
    public long currentInitSeq;
    public long initMaxSeq;
    public int type = 0;

    public TInitkey() {
        this.clientSeq = 0L;
        this.currentInitSeq = 0L;
        this.initMaxSeq = 0L;
    }

    /**
     * Argument order matches tag order, and the zero defaults assigned first are all replaced.
     */
    public TInitkey(int type, long clientSeq, long currentInitSeq, long initMaxSeq) {
        this.clientSeq = 0L;
        this.currentInitSeq = 0L;
        this.initMaxSeq = 0L;
        this.type = type;
        this.clientSeq = clientSeq;
        this.currentInitSeq = currentInitSeq;
        this.initMaxSeq = initMaxSeq;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        _os.write(this.clientSeq, 1);
        _os.write(this.currentInitSeq, 2);
        _os.write(this.initMaxSeq, 3);
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value. Since every tag here is required, that value
        // serves mainly to select the read's type.
        this.type = _is.read(this.type, 0, true);
        this.clientSeq = _is.read(this.clientSeq, 1, true);
        this.currentInitSeq = _is.read(this.currentInitSeq, 2, true);
        this.initMaxSeq = _is.read(this.initMaxSeq, 3, true);
    }
}
