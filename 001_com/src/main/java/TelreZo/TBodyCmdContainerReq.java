/*
 * Batches a list of TCmdReq commands into one message under JCE tag 0, marked required on decode.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class TBodyCmdContainerReq extends JceStruct {

    /**
     * Shared by all instances and filled on the first readFrom with one empty TCmdReq; the stream
     * uses that element as the template for decoding each list entry.
     */
    static ArrayList<TCmdReq> cache_cmdReqs;
    public ArrayList<TCmdReq> cmdReqs = null;

    public TBodyCmdContainerReq() {
    }

    public TBodyCmdContainerReq(ArrayList<TCmdReq> cmdReqs) {
        this.cmdReqs = cmdReqs;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(cmdReqs, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_cmdReqs) {
            cache_cmdReqs = new ArrayList<TCmdReq>();
            cache_cmdReqs.add(new TCmdReq());
        }
        cmdReqs = (ArrayList<TCmdReq>)_is.read(cache_cmdReqs, 0, true);
    }
}
