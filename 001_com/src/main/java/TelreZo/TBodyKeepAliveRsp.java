/*
 * Holds a keep-alive response body: one list of TCmdTimeStampInfo entries under JCE tag 0, written
 * by writeTo and filled back in by readFrom using a shared sample list.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyKeepAliveRsp extends JceStruct {

    /**
     * Built only once, on the first decode, then reused by every instance as the element-type
     * template.
     */
    static ArrayList cache_cmdTimestampInfos;

    public ArrayList cmdTimestampInfos = null;

    public TBodyKeepAliveRsp() {
    }

    public TBodyKeepAliveRsp(ArrayList cmdTimestampInfos) {
        this.cmdTimestampInfos = cmdTimestampInfos;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.cmdTimestampInfos, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample element tells the decoder the list's element type
        if (cache_cmdTimestampInfos == null) {
            cache_cmdTimestampInfos = new ArrayList();
            TCmdTimeStampInfo tCmdTimeStampInfo = new TCmdTimeStampInfo();
            cache_cmdTimestampInfos.add(tCmdTimeStampInfo);
        }
        // The tag number here must match the one used in writeTo, or a round trip cannot find the
        // field.
        this.cmdTimestampInfos = (ArrayList) jceInputStream.read(cache_cmdTimestampInfos, 0, true);
    }
}
