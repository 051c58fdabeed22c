/*
 * Order-list response holding TOrderData entries under JCE tag 0. readFrom builds a static
 * template list on first use and decodes against it, and writeTo emits the same tag.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyOrderListRsp extends JceStruct {

    /**
     * Shared across instances and never rebuilt once set.
     */
    static ArrayList cache_orderDataList;
    public ArrayList orderDataList = null;

    public TBodyOrderListRsp() {
    }

    public TBodyOrderListRsp(ArrayList orderDataList) {
        this.orderDataList = orderDataList;
    }

    @Override
    public void writeTo(JceOutputStream  jceOutputStream) {
        jceOutputStream.write(this.orderDataList, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample element tells the decoder the list's element type
        if (cache_orderDataList == null) {
            cache_orderDataList = new ArrayList();
            TOrderData tOrderData = new TOrderData();
            cache_orderDataList.add(tOrderData);
        }
        // The required read replaces the previous list, and a payload without tag 0 fails.
        this.orderDataList = (ArrayList) jceInputStream.read(cache_orderDataList, 0, true);
    }
}
