/*
 * Response body for the V2 games call, holding TMyGameInfoV2 entries at JCE tag 0; readFrom
 * decodes them using a lazily built template list kept in a static field.
 */
package TelreZo;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

@SuppressWarnings("ALL")
public final class TBodyMyGamesRspV2 extends JceStruct {

    /**
     * Raw-typed, unlike the generic list field it fills; the cast on read bridges the two.
     */
    static ArrayList cache_list;
    public ArrayList<TMyGameInfoV2> list = null;

    public TBodyMyGamesRspV2() {
    }

    /**
     * Takes a raw list, so element types are not checked when the body is built this way.
     */
    public TBodyMyGamesRspV2(ArrayList list) {
        this.list = list;
    }

    @Override
    public void writeTo(JceOutputStream  jceOutputStream) {
        jceOutputStream.write(this.list, 0);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // sample element tells the decoder the list's element type
        if (cache_list == null) {
            cache_list = new ArrayList();
            TMyGameInfoV2 tMyGameInfoV2 = new TMyGameInfoV2();
            cache_list.add(tMyGameInfoV2);
        }
        this.list = (ArrayList) jceInputStream.read(cache_list, 0, true);
    }
}
