/*
 * Batches a list of TCmdRsp results into one message under JCE tag 0, marked required on decode.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCmdContainerRsp extends JceStruct {

    /**
     * Shared by all instances and filled on the first readFrom with one empty TCmdRsp; the stream
     * uses that element as the template for decoding each list entry.
     */
    static ArrayList<TCmdRsp> cache_cmdRsps;
    public ArrayList<TCmdRsp> cmdRsps = null;

    public TBodyCmdContainerRsp() {
    }

    public TBodyCmdContainerRsp(ArrayList<TCmdRsp> cmdRsps) {
        this.cmdRsps = cmdRsps;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(cmdRsps, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_cmdRsps) {
            cache_cmdRsps = new ArrayList<TCmdRsp>();
            cache_cmdRsps.add(new TCmdRsp());
        }
        cmdRsps = (ArrayList<TCmdRsp>)_is.read(cache_cmdRsps, 0, true);
    }
}
