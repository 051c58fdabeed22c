/*
 * Nearby-user response: a list of TSimpleUserInfo entries at tag 0 and an int nextBatch at tag 1,
 * written in tag order and read back in the same order.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyNearbyUserRsp extends JceStruct {

    static ArrayList cache_list;

    public ArrayList list = null;
    /**
     * Stays 0 after readFrom on a fresh instance when the payload omits tag 1, because the field's
     * own value is passed as the fallback.
     */
    public int nextBatch = 0;

    public TBodyNearbyUserRsp() {
    }

    public TBodyNearbyUserRsp(ArrayList list, int nextBatch) {
        this.list = list;
        this.nextBatch = nextBatch;
    }

    @Override
    public void writeTo(JceOutputStream  jceOutputStream) {
        jceOutputStream.write(this.list, 0);
        jceOutputStream.write(this.nextBatch, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample element tells the decoder the list's element type
        if (cache_list == null) {
            cache_list = new ArrayList();
            TSimpleUserInfo tSimpleUserInfo = new TSimpleUserInfo();
            cache_list.add(tSimpleUserInfo);
        }
        this.list = (ArrayList) jceInputStream.read(cache_list, 0, true);
        // Optional read: unlike the list, a missing tag 1 does not fail, and the field's current
        // value is returned instead, for example 0 on a new instance.
        this.nextBatch = jceInputStream.read(this.nextBatch, 1, false);
    }
}
