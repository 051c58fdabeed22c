/*
 * Request body carrying a list of integer order types at JCE tag 0, encoded by writeTo and decoded
 * by readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyOrderListReq extends JceStruct {

    static ArrayList cache_orderTypeList;

    public ArrayList orderTypeList = null;

    public TBodyOrderListReq() {
    }

    public TBodyOrderListReq(ArrayList orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    @Override
    public void writeTo(JceOutputStream  jceOutputStream) {
        jceOutputStream.write(this.orderTypeList, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample element tells the decoder the list's element type
        if (cache_orderTypeList == null) {
            cache_orderTypeList = new ArrayList();
            // The int literal autoboxes to Integer, so decoded entries come back as Integer
            // values.
            cache_orderTypeList.add(0);
        }
        // Required field, so a payload lacking tag 0 fails to decode.
        this.orderTypeList = (ArrayList) jceInputStream.read(cache_orderTypeList, 0, true);
    }
}
