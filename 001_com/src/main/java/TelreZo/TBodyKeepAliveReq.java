/*
 * Carries a keep-alive request body as a single list of TKeepAliveInfo entries at JCE tag 0,
 * encoded through writeTo and rebuilt through readFrom.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyKeepAliveReq extends JceStruct {

    /**
     * Decoding template shared by every instance, built lazily on the first readFrom call and
     * reused after that.
     */
    static ArrayList cache_gameInfos;

    public ArrayList gameInfos = null;

    public TBodyKeepAliveReq() {
    }

    public TBodyKeepAliveReq(ArrayList gameInfos) {
        this.gameInfos = gameInfos;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.gameInfos, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample element tells the decoder the list's element type
        if (cache_gameInfos == null) {
            cache_gameInfos = new ArrayList();
            TKeepAliveInfo tKeepAliveInfo = new TKeepAliveInfo();
            cache_gameInfos.add(tKeepAliveInfo);
        }
        // Tag 0 is read as required, so a payload without it fails to decode rather than leaving
        // the field null.
        this.gameInfos = (ArrayList) jceInputStream.read(cache_gameInfos, 0, true);
    }
}
