/*
 * Wraps a list of TMimeReqData entries as the body of a JCE request, serialized under tag 0 and
 * read back with a lazily built template list.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyMimeReq extends JceStruct {

    /**
     * Static, so one template list serves all instances; only its element's type matters to the
     * decoder.
     */
    static ArrayList cache_mimeReqData;

    public ArrayList mimeReqData = null;

    public TBodyMimeReq() {
    }

    public TBodyMimeReq(ArrayList mimeReqData) {
        this.mimeReqData = mimeReqData;
    }

    @Override
    public void writeTo(JceOutputStream  jceOutputStream) {
        jceOutputStream.write(this.mimeReqData, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample element tells the decoder the list's element type
        if (cache_mimeReqData == null) {
            cache_mimeReqData = new ArrayList();
            TMimeReqData tMimeReqData = new TMimeReqData();
            cache_mimeReqData.add(tMimeReqData);
        }
        // Required read: an absent tag 0 makes the JCE stream fail instead of returning a value.
        this.mimeReqData = (ArrayList) jceInputStream.read(cache_mimeReqData, 0, true);
    }
}
