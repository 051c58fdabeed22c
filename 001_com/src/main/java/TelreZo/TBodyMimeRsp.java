/*
 * Response body holding a list of TMimeInfo entries at JCE tag 0; readFrom relies on a static
 * sample list to know what type each decoded element should be.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyMimeRsp extends JceStruct {

    /**
     * Created on the first readFrom and kept for the life of the class.
     */
    static ArrayList cache_mimeInfo;

    public ArrayList mimeInfo = null;

    public TBodyMimeRsp() {
    }

    public TBodyMimeRsp(ArrayList mimeInfo) {
        this.mimeInfo = mimeInfo;
    }

    @Override
    public void writeTo(JceOutputStream  jceOutputStream) {
        jceOutputStream.write(this.mimeInfo, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample element tells the decoder the list's element type
        if (cache_mimeInfo == null) {
            cache_mimeInfo = new ArrayList();
            TMimeInfo tMimeInfo = new TMimeInfo();
            cache_mimeInfo.add(tMimeInfo);
        }
        // Replaces whatever list the field held before; the cast is needed because the stream
        // returns Object.
        this.mimeInfo = (ArrayList) jceInputStream.read(cache_mimeInfo, 0, true);
    }
}
